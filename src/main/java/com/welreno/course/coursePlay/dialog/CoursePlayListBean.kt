/*
 * Mutable model for one chapter entry in a play list: its title, URL, play and test-play flags,
 * and a minutes:seconds duration.
 */
package com.welreno.course.coursePlay.dialog

class CoursePlayListBean {

   //标题
   var title = ""
      set(value) {
         field = value
      }
   //播放地址
   var playUrl = ""
      set(value) {
         field = value
      }
   //当前播放章节是否正在播放
   var isPlay = false
   //是否试听
   var isTestPlay = false
   //播放时间，格式 分:秒
   var playTime = "00:00"
      set(value) {
         field = value
      }

}
