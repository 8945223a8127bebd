/*
 * Serializable bean describing one place: names, addresses, coordinates, two counters and
 * background image strings, with Lombok-generated accessors.
 */
package cn.zz.facade.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PoiDetailResp implements Serializable {
    private String       poiTagIcon;
    private String       customName;
    private String       address;
    private String       shortAddress;
    /**
     * Coordinates are strings, so this class does no numeric parsing or range checks.
     */
    private String       longitude;
    private String       latitude;
    private Integer      thumbUp;
    private Integer      arrived;
    private List<String> bgImgList;
}
