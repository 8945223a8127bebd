/*
 * Holds a position as longitude and latitude, both kept as strings rather than numeric types, with
 * Lombok-generated accessors.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class NearbyCourtReq extends BaseReq {

    @ApiModelProperty(name = "longitude", value = "经度", required = true)
    private String longitude;

    @ApiModelProperty(name = "latitude", value = "纬度", required = true)
    private String latitude;

}
