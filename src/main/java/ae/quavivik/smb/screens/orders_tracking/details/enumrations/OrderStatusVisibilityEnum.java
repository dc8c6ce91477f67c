/*
 * Three visibility states numbered 0 to 2 in declaration order, with getValue returning each
 * number.
 */
package ae.quavivik.smb.screens.orders_tracking.details.enumrations;

public enum  OrderStatusVisibilityEnum {
    NOT_STARTED(0),IN_PROGRESS(1),COMPLETE(2);

    // declaring private variable for getting values
    private int value;

    OrderStatusVisibilityEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
