package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 查询提现明细
 */
@ApiModel
@Data
public class FindWithdrawsReq extends BaseReq{

    /**
     * 页数
     */
    @ApiModelProperty(name = "pageNum", value = "页数",required = true)
    private Integer pageNum;

    /**
     * 每页记录数
     */
    @ApiModelProperty(name = "pageSize", value = "每页记录数",required = true)
    private Integer pageSize;

}
