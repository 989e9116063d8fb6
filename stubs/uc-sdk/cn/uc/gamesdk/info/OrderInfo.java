// Stand-in for the UC game SDK (sign-in and billing), which cannot be had here: only the members
// the UC channel plugin calls.
package cn.uc.gamesdk.info;

public class OrderInfo {
    private final String orderId;
    private final float orderAmount;

    public OrderInfo(String orderId, float orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getOrderAmount() {
        return orderAmount;
    }
}
