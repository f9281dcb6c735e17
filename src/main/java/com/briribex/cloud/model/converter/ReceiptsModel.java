/*
 * Holds one receipt record as plain mutable state, with a getter and a setter per field and no
 * checks or conversion. It matches ExpiredReceiptsModel field for field, except that it has no
 * service object. Its ArgumentsBean is typed throughout as String, with an OptionsBean that adds
 * asset_url and asset_type. Each date is kept both as text and as a double, and the setters never
 * keep the two in step.
 */
package com.briribex.cloud.model.converter;

public class ReceiptsModel {

    /**
     * Defaults to 0 when never set, and a long covers ids up to 9223372036854775807.
     */
    private long receipt_id;
    private String start_from_date;
    private String end_of_date;
    private String origin_end_of_date;
    private String current_date;
    /**
     * Unset doubles read as 0.0, so end_of_date_s > current_date_s is simply false when both are
     * missing rather than raising an error.
     */
    private double start_from_date_s;
    private double end_of_date_s;
    private double origin_end_of_date_s;
    private double current_date_s;
    private String source;
    private String product_id;
    private String kdan_product_id;
    /**
     * Null until set, so getArguments().getOptions().getAsset_url() throws NullPointerException if
     * either nested object is missing.
     */
    private ArgumentsBean arguments;

    /**
     * Accessors keep the underscore names, so bean-style tools derive properties such as
     * receipt_id and end_of_date_s, and renaming only one side breaks that pairing.
     */
    public long getReceipt_id() {
        return receipt_id;
    }

    public void setReceipt_id(long receipt_id) {
        this.receipt_id = receipt_id;
    }

    public String getStart_from_date() {
        return start_from_date;
    }

    public void setStart_from_date(String start_from_date) {
        this.start_from_date = start_from_date;
    }

    public String getEnd_of_date() {
        return end_of_date;
    }

    public void setEnd_of_date(String end_of_date) {
        this.end_of_date = end_of_date;
    }

    public String getOrigin_end_of_date() {
        return origin_end_of_date;
    }

    public void setOrigin_end_of_date(String origin_end_of_date) {
        this.origin_end_of_date = origin_end_of_date;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public double getStart_from_date_s() {
        return start_from_date_s;
    }

    public void setStart_from_date_s(double start_from_date_s) {
        this.start_from_date_s = start_from_date_s;
    }

    public double getEnd_of_date_s() {
        return end_of_date_s;
    }

    public void setEnd_of_date_s(double end_of_date_s) {
        this.end_of_date_s = end_of_date_s;
    }

    public double getOrigin_end_of_date_s() {
        return origin_end_of_date_s;
    }

    public void setOrigin_end_of_date_s(double origin_end_of_date_s) {
        this.origin_end_of_date_s = origin_end_of_date_s;
    }

    public double getCurrent_date_s() {
        return current_date_s;
    }

    public void setCurrent_date_s(double current_date_s) {
        this.current_date_s = current_date_s;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getKdan_product_id() {
        return kdan_product_id;
    }

    public void setKdan_product_id(String kdan_product_id) {
        this.kdan_product_id = kdan_product_id;
    }

    public ArgumentsBean getArguments() {
        return arguments;
    }

    public void setArguments(ArgumentsBean arguments) {
        this.arguments = arguments;
    }

    /**
     * Unlike ExpiredReceiptsModel.ArgumentsBean, these fields are String, so a stored value needs
     * no cast on read.
     */
    public static class ArgumentsBean {
        private String resource_url;
        private String resource_type;
        private OptionsBean options;

        public String getResource_url() {
            return resource_url;
        }

        public void setResource_url(String resource_url) {
            this.resource_url = resource_url;
        }

        public String getResource_type() {
            return resource_type;
        }

        public void setResource_type(String resource_type) {
            this.resource_type = resource_type;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public void setOptions(OptionsBean options) {
            this.options = options;
        }

        /**
         * This is a different type from ExpiredReceiptsModel.ArgumentsBean.OptionsBean because it
         * adds asset_url and asset_type next to payable, so one cannot be assigned where the other
         * is expected.
         */
        public static class OptionsBean {
            private String payable;
            private String asset_url;
            private String asset_type;

            public String getPayable() {
                return payable;
            }

            public void setPayable(String payable) {
                this.payable = payable;
            }

            public String getAsset_url() {
                return asset_url;
            }

            public void setAsset_url(String asset_url) {
                this.asset_url = asset_url;
            }

            public String getAsset_type() {
                return asset_type;
            }

            public void setAsset_type(String asset_type) {
                this.asset_type = asset_type;
            }
        }
    }
}
