/*
 * Pairs the course list contracts. The presenter adds nothing to BasePresenter2, and the view is
 * handed the loaded list of courses.
 */
package com.elvolio.agent.college.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Course;

import java.util.List;

public interface CourseCallbacks {
    interface CourseBaseCallback extends BasePresenter2 {
    }

    interface CourseListCallback extends BaseView {
        void onCoursesLoaded(List<Course> list);
    }

}
