// Stand-in for the UC game SDK (sign-in and billing), which cannot be had here: only the members
// the UC channel plugin calls.
package cn.uc.gamesdk.info;

public class PaymentInfo {
    private float amount;

    public void setAllowContinuousPay(boolean allowContinuousPay) {
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setGrade(String grade) {
    }

    public void setNotifyUrl(String notifyUrl) {
    }

    public void setRoleId(String roleId) {
    }

    public void setRoleName(String roleName) {
    }

    public void setServerId(int serverId) {
    }

    public void setTransactionNumCP(String transactionNumCP) {
    }
}
