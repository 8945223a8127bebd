/*
 * Stores a location result and passes it between components as a Parcelable. It holds address
 * parts, latitude and longitude as strings, a short address and a category tag. getTag maps the
 * free-form tag to a fixed category and writes it back into the field. toString and writeToParcel
 * therefore see the mapped value only after getTag has run.
 */
package com.norronex.walker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 封装定位的数据
 * <p>
 */
public class MyLocation implements Parcelable {
    private String address;
    private String city;
    private String province;
    private String district;
    /**
     * Coordinates are kept as strings, so nothing here checks that they parse as numbers.
     */
    private String latitude;
    private String longitude;
    private String shortAddress;
    private String tag;

    public MyLocation() {
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }


    public String getDistrict() {
        return district;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    /**
     * The checks run in order and the first substring match wins. A tag containing two listed
     * categories gets whichever is tested first; for example "购物;美食" yields 美食, because 美食 is
     * checked before 购物.
     */
    public String getTag() {
        // A null tag becomes 其他 and is stored, so getTag never returns null.
        if(tag == null){
            tag = "其他";
        } else  if (tag.contains("美食")) {
            tag = "美食";
        } else if (tag.contains("酒店")) {
            tag = "酒店";
        } else if (tag.contains("购物")) {
            tag = "购物";
        } else if (tag.contains("生活服务")) {
            tag = "生活服务";
        } else if (tag.contains("丽人")) {
            tag = "丽人";
        } else if (tag.contains("旅游景点")) {
            tag = "旅游景点";
        } else if (tag.contains("休闲娱乐")) {
            tag = "休闲娱乐";
        } else if (tag.contains("运动健身")) {
            tag = "运动健身";
        } else if (tag.contains("教育培训")) {
            tag = "教育培训";
        } else if (tag.contains("文化传媒")) {
            tag = "文化传媒";
        } else if (tag.contains("医疗")) {
            tag = "医疗";
        } else if (tag.contains("汽车服务")) {
            tag = "汽车服务";
        } else if (tag.contains("交通设施")) {
            tag = "交通设施";
        } else if (tag.contains("金融")) {
            tag = "金融";
        } else if (tag.contains("房地产")) {
            tag = "房地产";
        } else if (tag.contains("公司企业")) {
            tag = "公司企业";
        } else if (tag.contains("政府机构")) {
            tag = "政府机构";
        } else if (tag.contains("自然地物")) {
            tag = "自然地物";
        } else if (tag.contains("出入口")) {
            tag = "出入口";
        } else if (tag.contains("其他")) {
            // This branch and the else both give 其他, so any tag that matches no listed category
            // ends up as 其他.
            tag = "其他";
        } else {
            tag = "其他";
        }
        return tag;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public void setCity(String city) {
        this.city = city;
    }


    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @NonNull
    @Override
    public String toString() {
        // toString shows the raw tag field, which has been mapped only if getTag ran earlier.
        return "MyLocation{" +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", district='" + district + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", shortAddress='" + shortAddress + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }


    /**
     * CREATOR rebuilds instances through the private Parcel constructor, which is the only way
     * outside code gets a MyLocation from a Parcel.
     */
    public static final Parcelable.Creator<MyLocation> CREATOR = new Parcelable.Creator<MyLocation>() {
        @Override
        public MyLocation createFromParcel(Parcel in) {
            return new MyLocation(in);
        }

        @Override
        public MyLocation[] newArray(int size) {
            return new MyLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in MyLocation(Parcel): address, city, province,
        // district, latitude, longitude, shortAddress, tag. Every field is a string, so a mismatch
        // would put values in the wrong fields without failing.
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(district);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(shortAddress);
        dest.writeString(tag);
    }

    private MyLocation(Parcel in) {
        address = in.readString();
        city = in.readString();
        province = in.readString();
        district = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        shortAddress = in.readString();
        tag = in.readString();
    }
}
