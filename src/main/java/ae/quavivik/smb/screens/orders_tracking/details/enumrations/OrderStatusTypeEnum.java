/*
 * Order status stages, each with a fixed integer from 1 for CREATION up to 5 for CANCELLATION,
 * returned by getValue.
 */
package ae.quavivik.smb.screens.orders_tracking.details.enumrations;

public enum  OrderStatusTypeEnum {
    CREATION(1),DELIVERY(2),FULFILLMENT(3),COMPLETATION(4),CANCELLATION(5);

    // declaring private variable for getting values
    private int value;

    OrderStatusTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
