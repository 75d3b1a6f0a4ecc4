/*
 * Carries one dynamic entry tied to a class, with its description, type, creator and creation
 * date. All of these are strings behind getter and setter pairs with no checks, so unset fields
 * read as null.
 */
package com.example.administrator.kcjsedu.modle;

public class DiscDyListBean {

    private String dynamic_desc;
    private String create_by;
    private String dynamic_type;
    private String clazz_id;
    /**
     * The date is kept as unparsed text, so ordering entries by it works only if every value uses
     * the same fixed-width format.
     */
    private String create_date;

    public String getDynamic_desc() {
        return dynamic_desc;
    }

    public void setDynamic_desc(String dynamic_desc) {
        this.dynamic_desc = dynamic_desc;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getDynamic_type() {
        return dynamic_type;
    }

    public void setDynamic_type(String dynamic_type) {
        this.dynamic_type = dynamic_type;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

}
