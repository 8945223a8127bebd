/*
 * Login request body: a mobile number and a password, with accessors, equals, hashCode and
 * toString generated by Lombok @Data.
 */
package cn.zz.facade.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class LoginReq extends BaseReq {

    /**
     * A fixed serialization id keeps serialized forms compatible across builds of this class.
     */
    private static final long serialVersionUID = -34961352563416126L;
    
    @ApiModelProperty(name = "mobile", value = "手机号", required = true)
    private String mobile;
    
    @ApiModelProperty(name = "password", value = "密码", required = true)
    private String password;

}
