/*
 * One element of the list that GetVideoPresenter parses from the answer's data. Gson fills the
 * fields and callers only read them, since no setters exist.
 */
package com.dasc.base_self_innovate.model;

/**
 * One entry of the video list.
 */
public class VideoListResponse {
    private VideoVo videoVo;

    public VideoVo getVideoVo() {
        return videoVo;
    }

    public static class VideoVo {
        private String title;
        private String imageUrl;
        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
