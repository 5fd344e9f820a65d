package com.telvito.qyyz.entity;

import java.io.Serializable;

public class VerificationEntity implements Serializable {
    private AlipayResponse alipay_trade_app_pay_response;

    public VerificationEntity() {
    }

    public AlipayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AlipayResponse alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public static class AlipayResponse implements Serializable {
        private String code;

        public AlipayResponse() {
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
