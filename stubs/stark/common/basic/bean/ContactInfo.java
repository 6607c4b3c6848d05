// Replacement for the maker's contact bean (not served): a name and a phone number, with a pick flag.
package stark.common.basic.bean;

public class ContactInfo {

    private String name;
    private String phone;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
