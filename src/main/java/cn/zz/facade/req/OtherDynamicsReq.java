/*
 * Identifies another user by id and user type, and asks for one page of that user's entries using
 * the pageNum and pageSize pair also used for paging elsewhere.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class OtherDynamicsReq extends BaseReq {

    @ApiModelProperty(name = "otherUserId", value = "他人的用户id", required = true)
    private Integer otherUserId;

    /**
     * The user type is a free string; this class fixes no allowed values.
     */
    @ApiModelProperty(name = "type", value = "他人的用户类型", required = true)
    private String type;

    @ApiModelProperty(name = "pageNum", value = "页数", required = true)
    private Integer pageNum;

    @ApiModelProperty(name = "pageSize", value = "每页记录数", required = true)
    private Integer pageSize;

}
