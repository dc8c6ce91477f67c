/*
 * Three usage categories, each paired with a fixed integer code returned by getValue.
 */
package ae.quavivik.smb.app.business.enumuration;

public enum  UsageTypeEnum {
    CALLS(1),
    MESSAGES(2),
    DATA(3);

    private int value;

    UsageTypeEnum(int value){
        this.value =value;
    }

    public int getValue() {
        return value;
    }
}
