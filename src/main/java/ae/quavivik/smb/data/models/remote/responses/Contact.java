package ae.quavivik.smb.data.models.remote.responses;

/**
 * The signed-in user's name, e-mail and mobile number, as parsed from the profile's contact.
 */
public class Contact {

    private String firstName;
    private String lastName;
    private String email;
    private String number;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
