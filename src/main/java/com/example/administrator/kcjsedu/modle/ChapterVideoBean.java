/*
 * Describes one video of a chapter as Strings: its id, its title, its file path and the id of the
 * chapter it belongs to.
 */
package com.example.administrator.kcjsedu.modle;

public class ChapterVideoBean {
    private String video_id;
    private String title;
    private String video_path;
    private String chapters_id;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    /**
     * Nothing in this class assigns chapters_id, so it stays null unless reflection-based
     * population fills it.
     */
    public String getChapters_id() {
        return chapters_id;
    }
}
