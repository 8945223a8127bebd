/*
 * Serializable response for one account entry: its description, coin amount, calculation type and
 * creation time.
 */
package cn.zz.facade.resp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class UserAccountDetailResp implements Serializable {

    /**
     * A fixed serial version lets serialized instances stay readable after recompiling.
     */
    private static final long serialVersionUID = 310653962599092860L;

    private String description;

    private BigDecimal coin;

    private String calculateType;

    private Date createTime;
}
