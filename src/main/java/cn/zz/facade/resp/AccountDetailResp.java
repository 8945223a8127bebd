/*
 * Returns a user's total coin balance together with one page of account detail entries.
 */
package cn.zz.facade.resp;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class AccountDetailResp implements Serializable {

    private static final long serialVersionUID = 5448609490450073712L;

    private BigDecimal totalCoin;

    private Page<UserAccountDetailResp> page;
}
