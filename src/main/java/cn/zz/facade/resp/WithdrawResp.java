/*
 * Serializable withdrawal record: channel, BigDecimal amount, creation time and status string.
 */
package cn.zz.facade.resp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class WithdrawResp implements Serializable {
    /**
     * The explicit ID keeps serialized data readable after recompiling.
     */
    private static final long serialVersionUID = -8108423746788271459L;

    private String channel;

    private BigDecimal amount;

    private Date createTime;

    private String status;
}
