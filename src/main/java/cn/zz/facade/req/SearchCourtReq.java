/*
 * Carries one name string, documented as a residential community name, to be used in a name
 * search.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class SearchCourtReq extends BaseReq {

    @ApiModelProperty(name = "courtName", value = "小区名称", required = true)
    private String courtName;
}
