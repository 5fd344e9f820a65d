/*
 * Wraps an alipay_trade_app_pay_response object, of which only its code string is kept.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class VerificationEntity implements Serializable {
    /**
     * The snake_case name is used by the field and by its getter and setter; a mapper that matches
     * by field name would stop filling it if it were renamed.
     */
    private AlipayTradeAppPayResponseDTO alipay_trade_app_pay_response;

    public VerificationEntity() {
    }

    public AlipayTradeAppPayResponseDTO getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseDTO alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseDTO implements Serializable {
        /**
         * Text and null when absent, so a check on it should call equals on a literal.
         */
        private String code;

        public AlipayTradeAppPayResponseDTO() {
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
