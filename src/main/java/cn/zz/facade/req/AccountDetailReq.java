/*
 * Request body for one page of the coin detail list: the page number and the page size, both
 * marked required.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 走币明细（分页）
 */
@ApiModel
@Data
public class AccountDetailReq extends BaseReq {

    @ApiModelProperty(name = "pageNum", value = "页数", required = true)
    private Integer pageNum;

    @ApiModelProperty(name = "pageSize", value = "每页记录数", required = true)
    private Integer pageSize;
}
