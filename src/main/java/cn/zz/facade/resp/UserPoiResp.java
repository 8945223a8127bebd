/*
 * Serializable response for one point of interest with address, logo, counters and follow state;
 * Lombok @Data supplies accessors.
 */
package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserPoiResp implements Serializable{
    private Integer id;
    //地址
    private String address;
    //poi logo
    private String logo;
    //热度
    private Integer thumbUp;
    //到过共有多少人
    private Integer arrived;
    //我是否关注过
    private Integer follow;
    //普通会员已插旗/超级会员会员个数
    private String stick;
}
