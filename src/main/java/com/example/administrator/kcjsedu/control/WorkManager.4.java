package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WorkManager extends AbstractManager {

	//查看未填写日志的学生
	public void getNoDailyStudent (String userName, String page, String rows, String clazzId, String dailyDate, String studentName) {


		Map<String,String> map = new HashMap<>();
		map.put("userName",userName);
		map.put("page",page);
		map.put("rows",rows);
		map.put("clazzId",clazzId);
		map.put("dailyDate",dailyDate);
		map.put("studentName",studentName);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETNODAILY_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getnodaily");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getnodaily", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	//老师搜索日志
	public void getDailyList (String userName, String clazzId, String studentName,
							  final String check, String teacherRead, String dailyDate,
							  String page, String rows) {

		Map paramsMap = new HashMap();
		paramsMap.put("userName", userName);
		paramsMap.put("clazzId", clazzId);
		paramsMap.put("studentName", studentName);
		paramsMap.put("check", check);
		paramsMap.put("teacherReadFlag", "");
		paramsMap.put("dailyDate", dailyDate);
		paramsMap.put("page", page);
		paramsMap.put("rows", rows);

		try {
			Log.i("paramsMap", "学生日志-----" + paramsMap.toString());
			OkHttpUtils.post().url(URLConstant.WORK_GETDAILYLIST_URL).params(paramsMap).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getdailylist" + check);

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getdailylist" + check, response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//校长查看老师和学生日志
	public void getAllDailyList (String userName, String clazzId, String studentName, final String check, String teacherRead, String dailyDate,
								  String page, String rows) {

		Map paramsMap = new HashMap();
		paramsMap.put("userName", userName);
		paramsMap.put("clazzId", clazzId);
		paramsMap.put("studentName", studentName);
		paramsMap.put("check", check);
		paramsMap.put("teacherReadFlag", "");
		paramsMap.put("dailyDate", dailyDate);
		paramsMap.put("page", page);
		paramsMap.put("rows", rows);

		try {
			Log.i("paramsMap", "学生日志-----" + paramsMap.toString());
			OkHttpUtils.post().url(URLConstant.WORK_ALLGETDAILYLIST_URL).params(paramsMap).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_allgetdailylist" + check);

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_allgetdailylist" + check, response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//获取个人学生日志
	public void getDailyListById (String studentId,String dailyDate, String page, String rows) {
		Map paramsMap = new HashMap();
		paramsMap.put("studentId", studentId);
		if (!StrUtil.isEmpty(dailyDate)) {
			//判空
			paramsMap.put("dailyDate", dailyDate);
		}
		paramsMap.put("page", page);
		paramsMap.put("rows", rows);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETDAILYLISTBYID_URL).params(paramsMap).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getdailylistbyid");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getdailylistbyid", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


//老师搜索日志
public void getTeacherDailyList (String userName, String clazzId, String studentName,
								 final String check, String teacherRead, String dailyDate,
								 String page, String rows) {

	Map paramsMap = new HashMap();
	paramsMap.put("userName", userName);
	paramsMap.put("clazzId", clazzId);
	paramsMap.put("studentName", studentName);
	paramsMap.put("check", "");
	paramsMap.put("teacherReadFlag", "1");
	paramsMap.put("dailyDate", dailyDate);
	paramsMap.put("page", page);
	paramsMap.put("rows", rows);

	try {
		Log.i("paramsMap", "老师日志-----" + paramsMap.toString());
		OkHttpUtils.post().url(URLConstant.WORK_TEACHERGETDAILYLIST_URL).params(paramsMap).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_getteacherdailylist" + check);

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_getteacherdailylist" + check, response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}


//获取日志详情
public void getDailyDetail (String dailyId) {
	Map paramsMap = new HashMap();
	paramsMap.put("dailyId", dailyId);
	try {
		OkHttpUtils.post().url(URLConstant.WORK_GETDAILYDETAIL_URL).params(paramsMap).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_getdailydetail");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_getdailydetail", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}

    //校园工作（本周）
    public void getThisWeekWork () {


        HashMap<String,String> map = new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETTHISWEEKWORD_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getthisweekwork");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getthisweekwork", response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


	//个人中心（本周）
	public void getThisWeekWorkNow (String sectionId) {

		Map<String,String> map = new HashMap<>();
		if(!StrUtil.isEmpty(sectionId)){//判空
			map.put("section_id",sectionId);
		}
		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETTHISWEEKWORDNOW_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getthisweekworknow");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getthisweekworknow", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//按部门显示本周工作
	public void getThisWeekWorkBySection (String sectionId) {


		Map<String,String> map = new HashMap<>();
		map.put("section_id",sectionId);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETTHISWEEKWORDBYSECTION_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getthisweekworksection");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getthisweekworksection", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


//工作详情
public void getWorkDetail (String workId) {


	Map<String,String> map = new HashMap<>();
	map.put("work_id",workId);


	try {
		OkHttpUtils.post().url(URLConstant.WORK_GETWORDDETAIL_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_getworkdetail");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_getworkdetail", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}


	//查看反馈意见
	public void workRecordDetails (String recordId) {


		Map<String,String> map = new HashMap<>();
		map.put("record_id",recordId);


		try {
			OkHttpUtils.post().url(URLConstant.WORK_WORKRECORDDETAILS_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_workrecorddetails");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_workrecorddetails", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    //获取前面几周
    public void getWeekCount (final String tag) {


        HashMap<String,String> map = new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETWEEKCOUNT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getworkcount"+tag);

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getworkcount"+tag, response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	//获取前面几周
	public void getWeekCount () {


		HashMap<String,String> map = new HashMap<>();

		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETWEEKCOUNT_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getworkcount");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getworkcount", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//部门周数集合（大）
	public void listSectionShow () {


		HashMap<String,String> map = new HashMap<>();

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTSECTIONSHOW_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listsectionshow");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_listsectionshow", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//全院的任意周（中）
	public void getAnyWeekWork (String period,String sectionId,String semesterId) {

		Map<String,String> map = new HashMap<>();
		map.put("period",period);
		if (!StrUtil.isEmpty(sectionId)) {
			//判空
			map.put("section_id",sectionId);
		}
		map.put("semester_id",semesterId);


		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETANYWEEKWORK_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getanyweekwork");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getanyweekwork", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void myStayApproveLeave (String teacherId, String page, String rows) {


        Map<String,String> map = new HashMap<>();
        map.put("teacher_id",teacherId);
        map.put("page",page);
        map.put("rows",rows);


        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETMYAPPROVE_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getmyapprove");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getmyapprove", response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void myStayApproveLeave (String teacherId,final String tag) {


		Map<String,String> map = new HashMap<>();
		map.put("teacher_id",teacherId);
		map.put("page","1");
		map.put("rows","10");


		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETMYAPPROVE_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getmyapprove"+tag);

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getmyapprove"+tag, response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


    public void myAlreadyApproveLeave (String teacherId,String page,String rows) {


        Map<String,String> map = new HashMap<>();
        map.put("teacher_id",teacherId);
        map.put("page",page);
        map.put("rows",rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETMYAPPROVED_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getmyapproved");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getmyapproved", response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //提交审批结果
    public void getSubmitApproved (String leaveId,String approveResult,String refuseReason) {


        Map<String,String> map = new HashMap<>();
        map.put("leaveId",leaveId);
        map.put("approveResult",approveResult);
        map.put("refuseReason",refuseReason);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_SUBMITAPPROVED_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_submitapproved");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_submitapproved", response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	//教师积分详情列表
	public void listTeacherScore (String startTime, String endTime) {


		Map<String,String> map = new HashMap<>();
		map.put("start_time",startTime);
        map.put("end_time",endTime);
        map.put("page","1");
        map.put("rows","1000");

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTTEACHERSCORE_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listteacherscore");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_listteacherscore", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

//个人(积分量化)
public void listPersonStatic (String startTime, String endTime,String semesterId) {


	Map<String,String> map = new HashMap<>();
	map.put("start_time",startTime);
	map.put("end_time",endTime);
	map.put("semesterId",semesterId);
	map.put("page","1");
	map.put("rows","1000");

	try {
		OkHttpUtils.post().url(URLConstant.WORK_LISTPERSONSTATIC_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_listpersonstatic");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_listpersonstatic", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}

//学校(积分量化)
public void listSchoolStatic (String startTime, String endTime,String semesterId,String page,String rows,String schoolName) {


	Map<String,String> map = new HashMap<>();
	map.put("start_time",startTime);
	map.put("end_time",endTime);
	map.put("semesterId",semesterId);
	map.put("school_name",schoolName);
	map.put("page",page);
	map.put("rows",rows);

	try {
		OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLSTATIC_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_listschoolstatic");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_listschoolstatic", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}


//意向入学学生（学校）
public void listSchoolIntentionStudent (String schoolId, String startTime, String endTime, String page, String rows) {


	Map<String,String> map = new HashMap<>();
	map.put("school_id",schoolId);
	map.put("start_time",startTime);
	map.put("end_time",endTime);
	map.put("page",page);
	map.put("rows",rows);

	try {
		OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLINTENTIONSTUDENT_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_listschoolintentionstudent");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_listschoolintentionstudent", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}

//意向入学学生（个人）
	public void listIntentionStudent (String userId,String startTime,String endTime,String page,String rows) {


		Map<String,String> map = new HashMap<>();
		map.put("user_id",userId);
		map.put("start_time",startTime);
		map.put("end_time",endTime);
		map.put("page",page);
		map.put("rows",rows);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTINTENTIONSTUDENT_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listintentionstudent");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_listintentionstudent", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


//有目的学生（学校）
public void listSchoolPurposeStudent (String schoolId,String startTime,String endTime,String page,String rows) {


	Map<String,String> map = new HashMap<>();
	map.put("school_id",schoolId);
	map.put("start_time",startTime);
	map.put("end_time",endTime);
	map.put("page",page);
	map.put("rows",rows);

	try {
		OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLPURPOSESTUDENT_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_listschoolpurposestudent");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_listschoolpurposestudent", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}


	//有目的学生(个人)
	public void listPurposeStudent (String userId,String startTime,String endTime,String page,String rows) {


		Map<String,String> map = new HashMap<>();
		map.put("user_id",userId);
		map.put("start_time",startTime);
		map.put("end_time",endTime);
		map.put("page",page);
		map.put("rows",rows);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTPURPOSESTUDENT_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listpurposestudent");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_listpurposestudent", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//课程项项目集合(个人)
		public void listCourseItem (String teacherId,String startTime,String endTime) {


			Map<String,String> map = new HashMap<>();
			map.put("start_time",startTime);
			map.put("end_time",endTime);
			map.put("teacher_id",teacherId);

			try {
				OkHttpUtils.post().url(URLConstant.WORK_LISTCOURSEITEM_URL).params(map).build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						onRequestFail("work_type_listcourseitem");

					}

					@Override
					public void onResponse(String response) {
						Log.i("youga", "--------------------" + response);
						onRequestFinish("work_type_listcourseitem", response);

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


	//估量班级积分(校长)
	public void listClassScore (String startTime,String endTime) {


		Map<String,String> map = new HashMap<>();
		map.put("start_time",startTime);
		map.put("end_time",endTime);
		map.put("page","1");
		map.put("rows","1000");

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTCLASSSCORE_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listclassscore");

				}

				@Override
				public void onResponse(String response) {
					Log.i("listClassScore", "--------------------" + response);
					onRequestFinish("work_type_listclassscore", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
