/*
 * Paging request whose pageNum and pageSize choose which page of records is asked for.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok's generated equals and toString here compare only pageNum and pageSize, not inherited
 * fields.
 */
@Data
@ApiModel
public class DynamicsReq extends BaseReq {

    /**
     * 页数
     */
    @ApiModelProperty(name = "pageNum", value = "页数", required = true)
    private Integer pageNum;

    /**
     * 每页记录数
     */
    @ApiModelProperty(name = "pageSize", value = "每页记录数", required = true)
    private Integer pageSize;
}
