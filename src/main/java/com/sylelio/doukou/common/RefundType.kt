/*
 * Enumerates the refund-button states, each pairing an integer code with a Chinese label, and
 * looks a state up by its code.
 */
package com.sylelio.doukou.common

/**
 * 退款按钮状态
 */
enum class RefundType(val value: Int, val label: String) {
    NORMAL(1, "正常的显示退款按钮"),
    APPLYING_MONEY(2, "申请退款中"),
    APPLYING_ALL(3, "申请退货退款中"),
    MONEY_DONE(4, "退款完成"),
    REFUND_GOODING(5, "退货中"),
    ALL_DONE(6, "退货退款完成"),
    APPLYING_MONEY_FAIL(7, "退款失败"),
    WAIT_INPUT(8, "退货退款申请通过 待填写物流单号"),
    ALL_FAIL(9, "退货退款失败"),
    TIME_OUT(11, "超时"),
    REFUND_COUNT(12, "退款次数超限"),
    UNKNOWN(0, "未知");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose value matches; code
         * 0 gives UNKNOWN, while a code with no constant, such as 10, gives null rather than
         * UNKNOWN.
         */
        fun getByValue(value: Int): RefundType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }

            return null
        }
    }
}
