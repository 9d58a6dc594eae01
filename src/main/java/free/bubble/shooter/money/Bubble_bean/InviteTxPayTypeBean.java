/*
 * Describes one withdrawal method and the input form it needs: method, method_id, an open value
 * held as a String, and a list of fieldsBean form fields. Each fieldsBean reports an item type to
 * the multi-type list adapter through MultiItemEntity, so text fields and select fields can get
 * different row layouts. A select field's options are bankBean entries, and each option's name is
 * also the text a picker view shows through IPickerViewData.
 */
package free.bubble.shooter.money.Bubble_bean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.contrarywind.interfaces.IPickerViewData;

public class InviteTxPayTypeBean {

    /**
     * method : PayTm
     * method_id : 1
     * open : true
     * list : [{"type":"text","txt":"AccountsNumber","parameter":"payeeAccount","data":[{"code":"codesss","name":"name"}],"account_id":"789232","content":"Enteraccountsyounameofwithdrawal（Phoneno.，alpiaccount，bankcardinformation.etc）"},{"type":"select","txt":"AccountsType","parameter":"method","data":[{"code":"codesss","name":"name"}],"account_id":"789232","content":"Enteraccountsyounameofwithdrawal（Phoneno.，alpiaccount，bankcardinformation.etc）"}]
     */

    private String method;
    private String method_id;
    /**
     * open is a String, not a boolean, so any check must compare its text, such as "true" in the
     * sample, rather than test it directly.
     */
    private String open;
    private List<fieldsBean> list;

    public InviteTxPayTypeBean(String method, String method_id, String open, List<fieldsBean> list) {
        this.method = method;
        this.method_id = method_id;
        this.open = open;
        this.list = list;
    }

    public List<fieldsBean> getList() {
        return list;
    }

    public String getMethod() {
        return method;
    }

    public String getMethod_id() {
        return method_id;
    }

    public String getOpen() {
        return open;
    }

    public void setList(List<fieldsBean> list) {
        this.list = list;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMethod_id(String method_id) {
        this.method_id = method_id;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    /**
     * The type string passed to the constructor decides which row kind getItemType reports.
     */
    public static class fieldsBean implements MultiItemEntity {
        /**
         * type : text
         * txt : AccountsNumber
         * parameter : payeeAccount
         * data : [{"code":"codesss","name":"name"}]
         * account_id : 789232
         * content : Enteraccountsyounameofwithdrawal（Phoneno.，alpiaccount，bankcardinformation.etc）
         */

        private String type;
        private String txt;
        private String parameter;
        private String account_id;
        /**
         * code and name are not set by the constructor and start null until setCode and setName
         * are called. They are separate from the code and name inside each bankBean option.
         */
        private String code;
        private String name;
        private String content;
        private List<bankBean> data;

        public fieldsBean(String type, String txt, String parameter, List<bankBean> data, String account_id, String content) {
            this.type = type;
            this.txt = txt;
            this.parameter = parameter;
            this.data = data;
            this.account_id = account_id;
            this.content = content;
        }

        public String getAccount_id() {
            return account_id;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public List<bankBean> getData() {
            return data;
        }

        /**
         * Delegates to getMyType, so the adapter's view type follows the type string.
         */
        @Override
        public int getItemType() {
            return getMyType();
        }

        /**
         * Maps "text" to 0 and "select" to 1; any other string falls back to 0 and is treated like
         * text. type must be non-null, because equals is called on it and a null type throws
         * NullPointerException.
         */
        public int getMyType() {
            if (type.equals("text"))
                return 0;
            else if (type.equals("select"))
                return 1;
            return 0;
        }

        public String getName() {
            return name;
        }

        public String getParameter() {
            return parameter;
        }

        public String getTxt() {
            return txt;
        }

        public String getType() {
            return type;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setData(List<bankBean> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * A non-static inner class, so each bankBean must be created from an existing fieldsBean
         * instance, as in field.new bankBean(code, name).
         */
        public class bankBean implements IPickerViewData {
            /**
             * code : codesss
             * name : name
             */

            private String code;
            private String name;

            public bankBean(String code, String name) {
                this.code = code;
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns name, so the picker lists options by name while the code stays available
             * through getCode.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
