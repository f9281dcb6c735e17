/*
 * Holds one expired receipt record as plain mutable state, and each private field has a getter and
 * a setter that read or write it directly, with no checks, conversion or defaults beyond Java's
 * own. Nested ArgumentsBean and ServiceBean carry grouped sub-objects, each with its own
 * OptionsBean, and the top-level object only holds references to them. Every date appears twice,
 * as a String and as a double. The two copies are set independently and nothing keeps them in
 * agreement, so callers that read both must fill both.
 */
package com.briribex.cloud.model.converter;

public class ExpiredReceiptsModel {

    /**
     * Primitive long, so a receipt whose id was never set reads back as 0 rather than null, and
     * that 0 cannot be told apart from a real id of 0.
     */
    private long receipt_id;
    private String start_from_date;
    private String end_of_date;
    private String origin_end_of_date;
    private String current_date;
    /**
     * The _s doubles default to 0.0 when unset, so a comparison such as end_of_date_s against
     * current_date_s quietly uses 0.0 for a missing value instead of failing.
     */
    private double start_from_date_s;
    private double end_of_date_s;
    private double origin_end_of_date_s;
    private double current_date_s;
    private String source;
    private String product_id;
    private String kdan_product_id;
    /**
     * Nested beans are stored by reference exactly as given and stay null until set, so a chained
     * read such as getArguments().getOptions() throws NullPointerException when either level is
     * missing.
     */
    private ArgumentsBean arguments;
    private ServiceBean service;

    /**
     * Accessor names keep the underscores of the fields, so bean-style tools derive property names
     * such as receipt_id from them, and renaming a field without its accessors, or the reverse,
     * splits the property in two.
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

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    /**
     * Its resource_url and resource_type are typed Object, unlike the String fields in
     * ReceiptsModel.ArgumentsBean, so a stored value comes back uncast and callers must check its
     * type before use.
     */
    public static class ArgumentsBean {

        private Object resource_url;
        private Object resource_type;
        private OptionsBean options;

        public Object getResource_url() {
            return resource_url;
        }

        public void setResource_url(Object resource_url) {
            this.resource_url = resource_url;
        }

        public Object getResource_type() {
            return resource_type;
        }

        public void setResource_type(Object resource_type) {
            this.resource_type = resource_type;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public void setOptions(OptionsBean options) {
            this.options = options;
        }

        /**
         * This is a different type from ServiceBean.OptionsBean despite the shared simple name, so
         * code outside must qualify it as ArgumentsBean.OptionsBean to avoid a clash.
         */
        public static class OptionsBean {

            private String payable;
            private String type;

            public String getPayable() {
                return payable;
            }

            public void setPayable(String payable) {
                this.payable = payable;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    public static class ServiceBean {

        /**
         * Held as a double, so whole-number ids above 2^53 lose precision: 9007199254740993 is
         * stored as 9007199254740992.
         */
        private double id;
        private String name;
        private OptionsBean options;

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public void setOptions(OptionsBean options) {
            this.options = options;
        }

        /**
         * Holds a single String kept as raw text, and any meaning of its value is left to callers.
         */
        public static class OptionsBean {

            private String full_storage;

            public String getFull_storage() {
                return full_storage;
            }

            public void setFull_storage(String full_storage) {
                this.full_storage = full_storage;
            }
        }
    }
}
