package cn.belrilia.fwgj.model.param;

import lombok.Data;

@Data
public class ChangeLngAngLatParam {

    private static final long serialVersionUID = -3413629145719022741L;

    private Long changeInfoId;

    private Long cid;

    private Long checkId;

    /**
     * Coordinates stay strings, and old and new positions travel together.
     */
    private String oldLng;

    private String oldLat;

    private String newLng;

    private String newLat;

    private String checkFile;
}
