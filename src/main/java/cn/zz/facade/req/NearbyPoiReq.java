/*
 * Pairs a position, given as longitude and latitude strings, with paging parameters, so one
 * request selects a single page of results around that point; Lombok @Data generates the
 * accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class NearbyPoiReq extends BaseReq {

    @ApiModelProperty(name = "pageNum", value = "页数", required = true)
    private Integer pageNum;

    @ApiModelProperty(name = "pageSize", value = "每页记录数", required = true)
    private Integer pageSize;

    @ApiModelProperty(name = "longitude", value = "经度", required = true)
    private String longitude;

    @ApiModelProperty(name = "latitude", value = "纬度", required = true)
    private String latitude;
}
