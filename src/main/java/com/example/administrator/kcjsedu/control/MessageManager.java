/*
 * Empty AbstractManager subclass that ManagerFactory creates for TYPE_MESSAGE.
 */
package com.example.administrator.kcjsedu.control;

public class MessageManager extends AbstractManager {
}
