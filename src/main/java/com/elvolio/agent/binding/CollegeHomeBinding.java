/*
 * Binds the college home screen. A CollegeHome model supplies the expostulation text and decides
 * whether the recommend, column and lesson groups show. One click listener is shared by four entry
 * layouts, the title and the toolbar. Each setter stores its value, ORs its bit under the lock and
 * calls requestRebind(). executeBindings() later reads a snapshot of the bits and updates only the
 * views whose inputs changed. The refresh layout, three recycler views and three date texts are
 * references only, left for the caller to fill.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Binds a CollegeHome and a click listener. The bits are 0x1 for the listener, 0x2 for collegeHome
 * and 0x4 to refresh everything. Both masks in executeBindings(), 0x5 and 0x6, include 0x4.
 */
public class CollegeHomeBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Slots 11 to 17 are found by ID. Slots 0 to 10 carry binding tags, and the constructor clears
     * each of them.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private android.view.View.OnClickListener clickListener;
    private com.elvolio.agent.pojo.CollegeHome collegeHome;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x4 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;
    public final LinearLayout lessonEntry;
    public final LinearLayout recommendEntry;
    public final LinearLayout columnEntry;
    public final LinearLayout classEntry;
    private final LinearLayout rootLayout;
    private final CustomToolBar toolBar;
    private final TextView expostulationText;
    private final LinearLayout recommendGroup;
    private final LinearLayout columnGroup;
    private final LinearLayout lessonGroup;
    public final TextView titleText;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView classList;
    public final RecyclerView columnList;
    public final RecyclerView recommendList;
    public final TextView dayOfMonthText;
    public final TextView dayOfWeekText;
    public final TextView yearMonthText;

    static {
        viewIdMap.put(R.id.refresh, 11);
        viewIdMap.put(R.id.tv_day_of_week, 12);
        viewIdMap.put(R.id.tv_day_of_month, 13);
        viewIdMap.put(R.id.tv_year_and_month, 14);
        viewIdMap.put(R.id.rv_recommend, 15);
        viewIdMap.put(R.id.rv_column, 16);
        viewIdMap.put(R.id.rv_class, 17);
    }

    public CollegeHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots, indexes 0 to 17, which covers the tagged views and the seven IDs in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewIdMap);
        this.lessonEntry = (LinearLayout) bindings[3];
        this.lessonEntry.setTag(null);
        this.recommendEntry = (LinearLayout) bindings[6];
        this.recommendEntry.setTag(null);
        this.columnEntry = (LinearLayout) bindings[4];
        this.columnEntry.setTag(null);
        this.classEntry = (LinearLayout) bindings[5];
        this.classEntry.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.expostulationText = (TextView) bindings[2];
        this.expostulationText.setTag(null);
        this.recommendGroup = (LinearLayout) bindings[7];
        this.recommendGroup.setTag(null);
        this.columnGroup = (LinearLayout) bindings[8];
        this.columnGroup.setTag(null);
        this.lessonGroup = (LinearLayout) bindings[9];
        this.lessonGroup.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[11];
        this.classList = (RecyclerView) bindings[17];
        this.columnList = (RecyclerView) bindings[16];
        this.recommendList = (RecyclerView) bindings[15];
        this.dayOfMonthText = (TextView) bindings[13];
        this.dayOfWeekText = (TextView) bindings[12];
        this.yearMonthText = (TextView) bindings[14];
        // attach this binding to the root view
        setRootTag(root);
        // Called only after every view field is assigned, since a pass of executeBindings() dereferences them
        // all.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 routes to the listener and 13 to the model. A value of the wrong type for either ID
        // throws ClassCastException, and any other ID returns false.
        if (32 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setCollegeHome((com.elvolio.agent.pojo.CollegeHome) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Null is accepted. The next pass then clears the expostulation text and hides all three
     * groups, because every show flag stays false.
     */
    public void setCollegeHome(com.elvolio.agent.pojo.CollegeHome collegeHome) {
        this.collegeHome = collegeHome;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observed fields are registered, so this always returns false.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock lets setters that run during this pass queue a
            // new pass instead of being dropped.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String expostulationTextVFExpostulation = null;
        com.elvolio.agent.pojo.CollegeHome collegeHome = this.collegeHome;
        int recommendGroupVisiVFDRecomend = 0;
        boolean collegeHomeShowRecomendCollegeHome = false;
        boolean collegeHomeShowColumnCollegeHome = false;
        int lessonGroupVisiVFDLesson = 0;
        boolean collegeHomeShowLessonCollegeHome = false;
        int columnGroupVisiVFDColumn = 0;

        // 0x6 is the model bit or the full-refresh bit. When neither is set, the model is not read
        // at all and its getters are not called.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves every show flag false, so each ternary below yields 8.
                if (collegeHome != null) {
                    // read collegeHome.expostulation
                    expostulationTextVFExpostulation = collegeHome.getExpostulation();
                    // read collegeHome.column
                    collegeHomeShowColumnCollegeHome = collegeHome.showColumn();
                    // read collegeHome.recomend
                    collegeHomeShowRecomendCollegeHome = collegeHome.showRecommend();
                    // read collegeHome.lesson
                    collegeHomeShowLessonCollegeHome = collegeHome.showLesson();
                }
                if(collegeHomeShowColumnCollegeHome) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(collegeHomeShowRecomendCollegeHome) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(collegeHomeShowLessonCollegeHome) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read (collegeHome.column) ? (0) : (8)
                columnGroupVisiVFDColumn = ((collegeHomeShowColumnCollegeHome) ? (0) : (8));
                // read (collegeHome.recomend) ? (0) : (8)
                recommendGroupVisiVFDRecomend = ((collegeHomeShowRecomendCollegeHome) ? (0) : (8));
                // read (collegeHome.lesson) ? (0) : (8)
                lessonGroupVisiVFDLesson = ((collegeHomeShowLessonCollegeHome) ? (0) : (8));
        }
        // 0x5 is the listener bit or the full refresh. A model change alone (0x2) skips this block
        // and leaves the six listeners as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            this.lessonEntry.setOnClickListener(clickListener);
            this.recommendEntry.setOnClickListener(clickListener);
            this.columnEntry.setOnClickListener(clickListener);
            this.classEntry.setOnClickListener(clickListener);
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        // The mask matches the read block above, so the text and visibility locals used here were
        // always computed in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text has not changed, so a
            // pass that sets the same string does not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expostulationText, expostulationTextVFExpostulation);
            this.recommendGroup.setVisibility(recommendGroupVisiVFDRecomend);
            this.columnGroup.setVisibility(columnGroupVisiVFDColumn);
            this.lessonGroup.setVisibility(lessonGroupVisiVFDLesson);
        }
    }
}
