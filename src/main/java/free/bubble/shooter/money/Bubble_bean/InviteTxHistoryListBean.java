/*
 * Holds a withdraw history as a single list of WithdrawListBean records. Each record has an
 * amount, method, payeeAccount, card, status, error_msg and ctime. Values are stored and returned
 * unchanged; nothing here sorts, filters or formats them, so the order is whatever the list was
 * given.
 */
package free.bubble.shooter.money.Bubble_bean;

import java.util.List;

public class InviteTxHistoryListBean {


    private List<WithdrawListBean> withdraw_list;

    public List<WithdrawListBean> getWithdraw_list() {
        return withdraw_list;
    }

    public void setWithdraw_list(List<WithdrawListBean> withdraw_list) {
        this.withdraw_list = withdraw_list;
    }

    public static class WithdrawListBean {
        /**
         * amount : 123
         * method : Paytm
         * card : 1234 1234 1234 1234
         * status : failed
         * error_msg : Account number error
         * ctime : yyyy-MM-dd HH:mm:ss
         */

        private double amount;
        private String method;
        /**
         * payeeAccount is camelCase and missing from the sample, unlike the snake_case keys around
         * it. A response without that exact key leaves it null.
         */
        private String payeeAccount;
        private String card;
        private String status;
        /**
         * The sample pairs an error_msg with status failed, but nothing here ties the two, so it
         * may be null for any status.
         */
        private String error_msg;
        private String ctime;

        public double getAmount() {
            return amount;
        }

        public String getCard() {
            return card;
        }

        public String getCtime() {
            return ctime;
        }

        public String getError_msg() {
            return error_msg;
        }

        public String getMethod() {
            return method;
        }

        public String getPayeeAccount() {
            return payeeAccount;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setPayeeAccount(String payeeAccount) {
            this.payeeAccount = payeeAccount;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
