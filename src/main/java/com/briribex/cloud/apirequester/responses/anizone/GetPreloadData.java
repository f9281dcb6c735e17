/*
 * Parses the preload response. setResponseByJson stores the HTTP code, maps the whole JSON body
 * with Gson onto BasicInfo, and then walks each license's raw description map, turning every known
 * key into a typed LicenseDescription in that license's descriptions list. The getters hand out
 * BasicInfo's lists and banners, or null until basicInfo is set. The HTTP code doubles as the API
 * status, so isSuccess is true only on 200, and the API message is always empty. Category and
 * country entries implement Parcelable, writing and reading their fields in matching order.
 */
package com.briribex.cloud.apirequester.responses.anizone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.briribex.cloud.apirequester.responses.BaseKdanData;
import com.briribex.cloud.tool.Utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 預先加載一些資料
 */
@SuppressWarnings("unused")
public final class GetPreloadData extends BaseKdanData {

    private BasicInfo basicInfo;

    /**
     * Stays -1 until setResponseByJson runs; it is returned both as the HTTP code and as the API
     * status.
     */
    private int mResponse = -1;

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    @Override
    public int getApiStatus() {
        return mResponse;
    }

    @Override
    public String getApiMessage() {
        return "";
    }

    @Override
    public void setResponseByJson(int response, JSONObject ja) throws JSONException {
        // Stored before parsing, so the status is kept even if the parsing below throws
        // JSONException.
        mResponse = response;

        // Gson reads the top-level keys named in BasicInfo's @SerializedName annotations and
        // ignores any other keys in the body.
        BasicInfo basicInfo = new Gson().fromJson(ja.toString(), BasicInfo.class);
        this.basicInfo = basicInfo;

        // 將每個授權的description轉成descriptions清單
        if (basicInfo != null && basicInfo.uploadLicenses != null && basicInfo.uploadLicenses.size() > 0) {

            for (UploadLicense ul : basicInfo.uploadLicenses) {
                if (ul.description != null) {
                    // Creates the list only when absent, so new entries are appended to any list
                    // already present.
                    if (ul.descriptions == null)
                        ul.descriptions = new ArrayList<>();

                    // description arrives as Gson's generic map; converting it to a JSONObject
                    // lets the loop read each named sub-object by key.
                    JSONObject descripsionJsonObj = Utilities.convertGsonMapToJSON(ul.description);
                    Iterator<String> keys = descripsionJsonObj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // getJSONObject throws JSONException if a value is not an object, and
                        // setResponseByJson passes that to its caller.
                        JSONObject o = descripsionJsonObj.getJSONObject(key);
                        putLicenseGroup(ul, key, o);
                    }
                }
            }
        }
    }

    /**
     * Adds at most one typed entry per key. optString yields an empty string for a missing name or
     * desp. Example: key "Attribution" with {name: "N", desp: "D"} adds Attribution("N", "D"),
     * while key "Other" adds nothing.
     */
    private void putLicenseGroup(UploadLicense uploadLicense, String key, JSONObject jsonObject) {
        if (jsonObject != null) {
            String name = jsonObject.optString("name");
            String desp = jsonObject.optString("desp");

            LicenseDescription lp = null;

            // 依key決定授權描述的種類，未知的key略過
            if ("Noncommercial".equals(key)) {
                lp = new NonCommercial(name, desp);
            } else if ("Attribution".equals(key)) {
                lp = new Attribution(name, desp);
            } else if ("No Derivatives".equals(key)) {
                lp = new NoDerivatives(name, desp);
            } else if ("Share Alike".equals(key)) {
                lp = new ShareAlike(name, desp);
            }

            if (lp != null)
                uploadLicense.descriptions.add(lp);

        }
    }

    /**
     * Each getter returns the parsed object itself rather than a copy, so changes made by a caller
     * show up in this response.
     */
    public List<UploadCategory> getUploadCategorys() {
        return basicInfo != null ? basicInfo.uploadCategorys : null;
    }

    public List<UploadCredit> getUploadCredits() {
        return basicInfo != null ? basicInfo.uploadCredits : null;
    }

    public List<UploadAnitech> getUploadAnitechs() {
        return basicInfo != null ? basicInfo.uploadAnitechs : null;
    }

    public List<UploadLicense> getUploadLicenses() {
        return basicInfo != null ? basicInfo.uploadLicenses : null;
    }

    public List<UploadCountry> getUploadCountries() {
        return basicInfo != null ? basicInfo.uploadCountries : null;
    }

    public ArtistBanner getArtistBanner() {
        return basicInfo != null ? basicInfo.artistBanner : null;
    }

    public AnimationBanner getAnimationBanner() {
        return basicInfo != null ? basicInfo.animationBanner : null;
    }


    /**
     * Gson target for the whole response body; every field is read from a top-level key, lists and
     * banners alike.
     */
    public final class BasicInfo {
        @SerializedName("CategoryList")
        protected List<UploadCategory> uploadCategorys = new ArrayList<>();

        @SerializedName("CreditList")
        protected List<UploadCredit> uploadCredits = new ArrayList<>();

        @SerializedName("AnitechList")
        protected List<UploadAnitech> uploadAnitechs = new ArrayList<>();

        @SerializedName("LicenseList")
        protected List<UploadLicense> uploadLicenses = new ArrayList<>();

        @SerializedName("CountryList")
        protected List<UploadCountry> uploadCountries = new ArrayList<>();

        @SerializedName("artist_banner")
        protected ArtistBanner artistBanner;

        @SerializedName("animation_banner")
        protected AnimationBanner animationBanner;
    }

    /**
     * Category entry read by Gson from id and name. writeToParcel writes id then name, and the
     * private constructor reads them back in that same order, so the two must change together.
     */
    public static final class UploadCategory implements Parcelable {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        private UploadCategory(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            // No field holds a file descriptor, so no special content flags are reported.
            return 0;
        }

        /**
         * This CREATOR is the static field Parcelable needs for reading from a Parcel.
         */
        public static final Creator<UploadCategory> CREATOR = new Creator<UploadCategory>() {
            @Override
            public UploadCategory createFromParcel(Parcel in) {
                return new UploadCategory(in);
            }

            @Override
            public UploadCategory[] newArray(int size) {
                return new UploadCategory[size];
            }
        };
    }

    /**
     * Plain Gson entry with an id and a name; unlike categories and countries it is not
     * Parcelable.
     */
    public final class UploadCredit {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;
    }

    /**
     * Anitech entry whose path holds image strings for an enabled and a disabled button, each with
     * an image and an image_2x value.
     */
    public final class UploadAnitech {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("title")
        public String title;

        @SerializedName("path")
        public AnitechPath path;

        public final class AnitechPath {
            @SerializedName("enable_btn")
            public AnitechPathBtn enableBtn;

            @SerializedName("disable_btn")
            public AnitechPathBtn disableBtn;

            public final class AnitechPathBtn {
                @SerializedName("image")
                public String image;

                @SerializedName("image_2x")
                public String image2x;
            }
        }
    }

    /**
     * License entry. description is the raw JSON object as Gson parsed it, keyed by license kind,
     * and descriptions holds the typed entries setResponseByJson builds from it.
     */
    public final class UploadLicense {
        @SerializedName("id")
        public int id;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        protected LinkedTreeMap<String, Object> description;

        public List<LicenseDescription> descriptions;
    }

    @SuppressWarnings("WeakerAccess")
    abstract public class LicenseDescription {
        public String name;
        public String description;

        public LicenseDescription(String name, String description) {
            this.name = name;
            this.description = description;
        }
    }

    /**
     * The four subclasses add no fields; only their type differs, one for each key handled in
     * putLicenseGroup.
     */
    public final class NonCommercial extends LicenseDescription {
        public NonCommercial(String name, String description) {
            super(name, description);
        }
    }

    public final class Attribution extends LicenseDescription {
        public Attribution(String name, String description) {
            super(name, description);
        }
    }

    public final class NoDerivatives extends LicenseDescription {
        public NoDerivatives(String name, String description) {
            super(name, description);
        }
    }

    public final class ShareAlike extends LicenseDescription {
        public ShareAlike(String name, String description) {
            super(name, description);
        }
    }


    /**
     * Country entry. writeToParcel writes id, name, code and flagEmoji, and the private
     * constructor reads them in that same order, so a new field must go in both at the same
     * position.
     */
    public static final class UploadCountry implements Parcelable {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("code")
        public String code;

        @SerializedName("flagEmoji")
        public String flagEmoji;

        private UploadCountry(Parcel in) {
            id = in.readInt();
            name = in.readString();
            code = in.readString();
            flagEmoji = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(code);
            dest.writeString(flagEmoji);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Parcel rebuild single entries and arrays; newArray only allocates and leaves null
         * slots.
         */
        public static final Creator<UploadCountry> CREATOR = new Creator<UploadCountry>() {
            @Override
            public UploadCountry createFromParcel(Parcel in) {
                return new UploadCountry(in);
            }

            @Override
            public UploadCountry[] newArray(int size) {
                return new UploadCountry[size];
            }
        };
    }

    /**
     * Banner strings as the server sends them; a key missing from the JSON leaves its field null.
     */
    public final class ArtistBanner {
        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        @SerializedName("image")
        public String image;

        @SerializedName("background")
        public String background;
    }

    /**
     * Banner description with layout strings, a title image, a list of image entries and a list of
     * video strings.
     */
    public final class AnimationBanner {
        @SerializedName("title")
        public String title;

        @SerializedName("style")
        public String style;

        @SerializedName("layout")
        public String layout;

        @SerializedName("title_image")
        public String titleImage;

        @SerializedName("images")
        public List<AnimationBannerImage> images = new ArrayList<>();

        @SerializedName("videos")
        public List<String> videos = new ArrayList<>();

        /**
         * One banner image with its link and color strings, each read from the key of the same
         * name.
         */
        public final class AnimationBannerImage {
            @SerializedName("image")
            public String image;

            @SerializedName("link")
            public String link;

            @SerializedName("color")
            public String color;
        }
    }

}
