package com.tellerel.szywj.kdj_model;

import java.io.Serializable;

/**
 * One resource (an image) of a post, by its address.
 */
public class CircleResourceVo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
