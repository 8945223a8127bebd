/*
 * Carries a paged keyword query: Lombok @Data generates the accessors, and the Swagger metadata
 * documents pageNum and pageSize as required while keyWord stays optional.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class UserPoiReq extends BaseReq {
    @ApiModelProperty(name = "pageNum", required = true, value = "页数")
    private Integer pageNum;

    @ApiModelProperty(name = "pageSize", required = true, value = "每页记录数")
    private Integer pageSize;

    @ApiModelProperty(name = "keyWord", value = "关键字")
    private String keyWord;
}
