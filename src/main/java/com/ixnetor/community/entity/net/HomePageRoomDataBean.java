/*
 * Home-page room response and request state: paging and city fields, room lists under two keys,
 * activity banners, a new-star block and a list of recommended users that can travel through
 * Android Parcels. getRooms merges the two room lists by falling back from rooms to list. The
 * topfive field is reached only through the Hotrecommend accessors.
 */
package com.ixnetor.community.entity.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class HomePageRoomDataBean extends BaseBean {
	/**
	 * Type constants 1, 2, 3 and 5; the numbering skips 4.
	 */
	public static final int TYPE_NEW_LIVE       = 1;
	public static final int TYPE_HOT_LIVE       = 2;
	public static final int TYPE_CARE_LIVE      = 3;
	public static final int TYPE_NEWSHOW_LIVE   = 5;

	/** 1新秀，2热门，3关注 */
	private String          dataKey;

	private int             page;
	private int             pageSize;
	private int             cityCode;
	private int             isopen;
	private String           hoticon; //1活动页面显示，0不显示  2，求关注活动,3，点赞送豪礼

	// 城市信息
	private String          city;

	/**
	 * Boxed, so it stays null instead of defaulting to 0 when no value is set.
	 */
	public Integer          fill;

	private List<RoomEntity>   rooms;
	private List<RoomEntity>   list;
	private List<RmdListBean> activelist; //首页活动View数据列表
    private List<RmdListBean> recotype;//网红归属活动Recotype
	private RmdListBean       topfive;//header Banner活动Recotype
	private NetstartBean       newstar;//新人列表
	private List<RecommendEntity> recommend;

	public int getIsopen() {
		return isopen;
	}

	public void setIsopen(int isopen) {
		this.isopen = isopen;
	}

	public void setDataKey(String dataKey) {
		this.dataKey = dataKey;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}

	public void setRooms(List<RoomEntity> rooms) {
		this.rooms = rooms;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDataKey() {
		return dataKey;
	}

	public String getHoticon() {
		return hoticon;
	}

	public void setHoticon(String hoticon) {
		this.hoticon = hoticon;
	}

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getCityCode() {
		return cityCode;
	}

	/**
	 * Prefers rooms and falls back to list only when rooms is null. An empty rooms list is still
	 * returned as is, so an empty rooms with a two-entry list gives the empty list.
	 */
	public List<RoomEntity> getRooms() {
		return rooms==null?list:rooms;
	}

	public List<RoomEntity> getList() {
		return list;
	}

	public void setList(List<RoomEntity> list) {
		this.list = list;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Reads the topfive field; the accessor names differ from the field name.
	 */
	public RmdListBean getHotrecommend() {
		return topfive;
	}

    public void setHotrecommend(RmdListBean hotrecommend) {
        this.topfive = hotrecommend;
    }

    public List<RmdListBean> getActivelist() {
        return activelist;
    }

    public void setActivelist(List<RmdListBean> activelist) {
        this.activelist = activelist;
    }

	public NetstartBean getNewstar() {
		return newstar;
	}

	public void setNewstar(NetstartBean newstar) {
		this.newstar = newstar;
	}
	public List<RmdListBean> getRecotype() {
		return recotype;
	}

	public void setRecotype(List<RmdListBean> recotype) {
		this.recotype = recotype;
	}
	/**
	 * Prints only dataKey, page, pageSize, cityCode, rooms and city, under the label written in
	 * the string.
	 */
	@Override
    public String toString() {
        return "HomePageHouseDataBean{" +
                "dataKey='" + dataKey + '\'' +
                ", page=" + page +
                ", PAGE_SIZE=" + pageSize +
                ", cityCode=" + cityCode +
                ", rooms=" + rooms +
                ", city='" + city + '\'' +
                '}';
    }

	public List<RecommendEntity> getRecommend() {
		return recommend;
	}

	public void setRecommend(List<RecommendEntity> recommend) {
		this.recommend = recommend;
	}


	/**
	 * Recommended user card. selected starts true for objects built by the no-argument constructor
	 * and is carried through the parcel as one byte.
	 */
	public static class RecommendEntity implements Parcelable{

		private boolean selected = true;
		private String addr;
		private int    age;
		private String face;
		private int    lev;
		private int    level;
		private String nickname;
		private int    sex;
		private int    uid;


		public RecommendEntity() {
		}


		/**
		 * Reads fields in exactly the order writeToParcel writes them: addr, age, face, lev,
		 * level, nickname, sex, uid, then the selected byte. Changing one order without the other
		 * misreads every later field.
		 */
		protected RecommendEntity(Parcel in) {
			addr = in.readString();
			age = in.readInt();
			face = in.readString();
			lev = in.readInt();
			level = in.readInt();
			nickname = in.readString();
			sex = in.readInt();
			uid = in.readInt();
			// Any nonzero byte counts as selected, matching the 1 or 0 written in writeToParcel.
			selected = in.readByte() != 0;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public String getAddr() {
			return addr;
		}

		public void setAddr(String addr) {
			this.addr = addr;
		}

		public int getAge() {
			return age;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public String getFace() {
			return face;
		}

		public void setFace(String face) {
			this.face = face;
		}

		public int getLev() {
			return lev;
		}

		public void setLev(int lev) {
			this.lev = lev;
		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public int getSex() {
			return sex;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		public int getUid() {
			return uid;
		}

		public void setUid(int uid) {
			this.uid = uid;
		}

		/**
		 * Returns 0 because no file descriptors are written into the parcel.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(addr);
			dest.writeInt(age);
			dest.writeString(face);
			dest.writeInt(lev);
			dest.writeInt(level);
			dest.writeString(nickname);
			dest.writeInt(sex);
			dest.writeInt(uid);
			dest.writeByte((byte) (selected ? 1 : 0));
		}

		/**
		 * Parcel uses this to rebuild single entries through the Parcel constructor and to
		 * allocate typed arrays.
		 */
		public static final Creator<RecommendEntity> CREATOR = new Creator<RecommendEntity>() {
			@Override
			public RecommendEntity createFromParcel(Parcel in) {
				return new RecommendEntity(in);
			}

			@Override
			public RecommendEntity[] newArray(int size) {
				return new RecommendEntity[size];
			}
		};
	}

}
