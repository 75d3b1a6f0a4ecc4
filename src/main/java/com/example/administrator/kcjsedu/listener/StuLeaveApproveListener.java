/*
 * Callback whose onApprover passes is_status, refuse_reason and leave_id, all as Strings.
 */
package com.example.administrator.kcjsedu.listener;

public interface StuLeaveApproveListener {

    void onApprover(String is_status,String refuse_reason,String leave_id);
}
