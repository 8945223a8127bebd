/*
 * Serializable response wrapping one Long sign count, with accessors generated by Lombok.
 */
package cn.zz.facade.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class SignCourtResp implements Serializable {
    private Long signCount;
}
