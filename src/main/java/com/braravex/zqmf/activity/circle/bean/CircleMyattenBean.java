/*
 * Jackson-bound result holding a count and a list of Myatten entries. Each entry carries a follow
 * flag, fan and post counts, expert fields, a nested userInfoBean and a HomeRankInfoBean. Every
 * level is annotated to ignore unknown JSON properties, so extra server fields do not break
 * parsing. The nested classes are static and Serializable, so a whole entry, including its user
 * info, can be serialized with it.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.HomeRankInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown properties are skipped here; the nested classes repeat the annotation because it does
 * not carry over to them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleMyattenBean extends BaseBean{
	 
	
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as a String, exactly as received; callers parse it if they need a number.
	 */
	private String count;
	/**
	 * Null when the JSON has no data field.
	 */
	private ArrayList<Myatten> data;
	
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public ArrayList<Myatten> getData() {
		return data;
	}
	public void setData(ArrayList<Myatten> data) {
		this.data = data;
	}
	
	/**
	 * Static nested, so Jackson can create it without an outer instance.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Myatten implements Serializable{

		private static final long serialVersionUID = 1L;
		
		/**
		 * A string flag, unlike the int flag of the same name in OverseaIndexBean.
		 */
		private String is_guanzhu ;								// 是否关注
		private String user_id;
		private String fansNum  ;								// 粉丝数量
		private String postNum   ;								//帖子数量
		
		/**
		 * The only int field, so a missing JSON value leaves it at 0 rather than null.
		 */
		private int define_count ;
		
		/**
		 * Nested object, bound through the same ignore-unknown rule.
		 */
		private userInfoBean userInfo;
		private String sum;
		private String expert_id;  //专家ID
		private String is_expert;//是否是专家
		/**
		 * Rank details reuse HomeRankInfoBean from the shared bean package.
		 */
		private HomeRankInfoBean rank_info;
		
		public HomeRankInfoBean getRank_info() {
			return rank_info;
		}
		public void setRank_info(HomeRankInfoBean rank_info) {
			this.rank_info = rank_info;
		}
		public int getDefine_count() {
			return define_count;
		}
		public void setDefine_count(int define_count) {
			this.define_count = define_count;
		}
		public String getIs_guanzhu() {
			return is_guanzhu;
		}
		public void setIs_guanzhu(String is_guanzhu) {
			this.is_guanzhu = is_guanzhu;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		public String getFansNum() {
			return fansNum;
		}
		public void setFansNum(String fansNum) {
			this.fansNum = fansNum;
		}
		public String getPostNum() {
			return postNum;
		}
		public void setPostNum(String postNum) {
			this.postNum = postNum;
		}
		public userInfoBean getUserInfo() {
			return userInfo;
		}
		public void setUserInfo(userInfoBean userInfo) {
			this.userInfo = userInfo;
		}
		public String getSum() {
			return sum;
		}
		public void setSum(String sum) {
			this.sum = sum;
		}
		public String getExpert_id() {
			return expert_id;
		}
		public void setExpert_id(String expert_id) {
			this.expert_id = expert_id;
		}

		public String getIs_expert() {
			return is_expert;
		}

		public void setIs_expert(String is_expert) {
			this.is_expert = is_expert;
		}

		/**
		 * Also Serializable, so serializing a Myatten does not fail on its userInfo field.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class userInfoBean implements Serializable{
			private static final long serialVersionUID = 1L;
			private String user_name ;       				   // 用户名
			private String user_img  ;        				 // 用户头像
			private String open_market;		// 是否开启跟买
			
			private String is_trainer;//是否是口袋教练
			private String is_vipmember;//是否是VIP会员
			private String is_jcd;//是否是竞猜达人
			/**
			 * Read and written through the getter and setter pair below like the other flags.
			 */
			private String is_qutouzhu;

			public String getIs_trainer() {
				return is_trainer;
			}

			public String getIs_qutouzhu() {
				return is_qutouzhu;
			}

			public void setIs_qutouzhu(String is_qutouzhu) {
				this.is_qutouzhu = is_qutouzhu;
			}

			public void setIs_trainer(String is_trainer) {
				this.is_trainer = is_trainer;
			}
			
			public String getIs_vipmember() {
				return is_vipmember;
			}
			public void setIs_vipmember(String is_vipmember) {
				this.is_vipmember = is_vipmember;
			}
			public String getIs_jcd() {
				return is_jcd;
			}
			public void setIs_jcd(String is_jcd) {
				this.is_jcd = is_jcd;
			}
			public String getUser_name() {
				return user_name;
			}
			public void setUser_name(String user_name) {
				this.user_name = user_name;
			}
			public String getUser_img() {
				return user_img;
			}
			public void setUser_img(String user_img) {
				this.user_img = user_img;
			}
			public String getOpen_market() {
				return open_market;
			}
			public void setOpen_market(String open_market) {
				this.open_market = open_market;
			}
			
		}
	}
}
