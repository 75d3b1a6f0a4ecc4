/*
 * Holds a contact's name and telephone as two independent Strings, each null until set, with no
 * validation or formatting.
 */
package com.example.administrator.kcjsedu.modle;

public class ParentBean{

    private String contacts_telephone;
    private String contacts_name;

    public String getContacts_telephone() {
        return contacts_telephone;
    }

    public void setContacts_telephone(String contacts_telephone) {
        this.contacts_telephone = contacts_telephone;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }
}
