/*
 * Describes an app release for a device: version name and number, update notes and download URL,
 * all held as strings.
 */
package cn.zz.facade.resp;

import lombok.Data;

import java.io.Serializable;

@Data
public class AppVersionResp implements Serializable {

    /**
     * A fixed serialization id keeps serialized forms compatible across builds.
     */
    private static final long serialVersionUID = 8002548227355598293L;

    /**
     * 设备
     */
    private String device;

    /**
     * 版本名称
     */
    private String versionName;

    /**
     * 版本号
     */
    private String version;

    /**
     * 更新内容
     */
    private String content;

    /**
     * 下载url
     */
    private String appUrl;

}
