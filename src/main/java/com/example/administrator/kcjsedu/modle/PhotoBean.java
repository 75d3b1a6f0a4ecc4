/*
 * Describes one image with four Strings: the thumbnail and full photo paths plus imgCompress and
 * bmp_url. The fields are public and also have accessors, so direct assignment skips the setters.
 * Both routes write the same field, and the class is Serializable.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

public class PhotoBean implements Serializable{
        public String photo_thumbnail;
        public String photo_url;
        /**
         * 压缩后大小
         */
        public String imgCompress;
        /**
         * 填充尺寸大小
         */
        public String bmp_url;

        public String getBmp_url() {
                return bmp_url;
        }

        public void setBmp_url(String bmp_url) {
                this.bmp_url = bmp_url;
        }

        public String getImgCompress() {
                return imgCompress;
        }

        public void setImgCompress(String imgCompress) {
                this.imgCompress = imgCompress;
        }

        public String getPhoto_thumbnail() {
                return photo_thumbnail;
        }

        public void setPhoto_thumbnail(String photo_thumbnail) {
                this.photo_thumbnail = photo_thumbnail;
        }

        public String getPhoto_url() {
                return photo_url;
        }

        public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
        }
}
