package app.constants

import java.math.BigDecimal

/**
 * 数字
 */

object DecimalConstants {

    /**
     * 零
     */
    val zero = BigDecimal(0)

    /**
     * 十
     */
    val ten = BigDecimal(10)
}
