/*
 * Paging request whose pageNum and pageSize select one page of records.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok's generated equals and toString here include only the paging fields, not the inherited
 * ones.
 */
@Data
@ApiModel
public class FavoriteListReq extends BaseReq {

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
