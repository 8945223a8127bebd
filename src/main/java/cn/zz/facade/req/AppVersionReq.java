/*
 * Request for the newest app version for a device type and release channel; both are free strings
 * and both are required.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 查询最新版本
 */
@ApiModel
@Data
public class AppVersionReq extends BaseReq {

    @ApiModelProperty(name = "device", value = "设备类型", required = true)
    private String device;

    @ApiModelProperty(name = "channel", value = "渠道", required = true)
    private String channel;
}
