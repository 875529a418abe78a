/*
 * Paged list of family join and exit applications, plus buildTest, which builds fake pages of
 * generated applicants.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.util.TestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RespFamilyGroupApplication extends BaseBean {

	public static final int TYPE_JOIN = 1;
	public static final int TYPE_EXIT = 2;

	public int page;
	public int totalPage;
	public int totalCount;
	public List<ApplicationUser> data;


	// static 代表内部类单独存在，不需依附于外部类
	public static class ApplicationUser {
		public String nickname;
		public int state;
		public int richlevel;
		public int timelevel;
		public String face;
		public String applytime;
		public String uid;

		/**
		 * Non-final statics; deny is -1, not 2.
		 */
		public static int STATE_VERIFYING = 0;
		public static int STATE_PASS = 1;
		public static int STATE_DENY = -1;
	}


	// 构造测试数据
	public static RespFamilyGroupApplication buildTest(int page) {
		RespFamilyGroupApplication application = new RespFamilyGroupApplication();
		application.page = page;
		// Every test page reports 5 total pages whatever page is asked for, and totalCount stays
		// 0.
		application.totalPage = 5;
		application.data = new ArrayList<>();
		// Always 20 applicants per page.
		for (int i = 0; i < 20; i++) {
			application.data.add(buildTestUser());
		}
		return application;

	}

	private static ApplicationUser buildTestUser() {
		ApplicationUser user = new ApplicationUser();
		// nextInt(2) yields only 0 or 1, so test users are only verifying or passed, never
		// STATE_DENY.
		user.state = new Random().nextInt(2);
		user.face = "/user/img/9501565/e69fe530fedb4f66a34e318e4d81bb75.jpg";
		// richlevel falls in 0 to 39; timelevel adds 1, giving 1 to 40.
		user.richlevel = new Random().nextInt(40);
		user.timelevel = new Random().nextInt(40) + 1;
		// face and uid are the same for every generated user, and applytime stays null.
		user.uid = "9501565";
		// The argument passed to TestUtils.buildText is 1, 2 or 3.
		user.nickname = TestUtils.buildText(new Random().nextInt(3) + 1);
		return user;
	}

}
