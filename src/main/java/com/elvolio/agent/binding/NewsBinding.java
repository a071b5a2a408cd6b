/*
 * Binds a News item onto a list row. The row shows the title, summary, author, and the views,
 * comments and zans counts, plus a first-title header and an author section whose visibility
 * depends on the data. setNews sets bit 0x1 and invalidateAll sets 0x2, and executeBindings
 * recomputes and writes every view when either is set (mask 0x3). Empty or missing counts are
 * replaced with "0" before going through CommonUtils.formatCount. An empty author hides the author
 * section but keeps its space.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.util.CommonUtils;

public class NewsBinding extends ViewDataBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_news_pic has an id but no expression, and it takes slot 9 of the mapBindings array.
        sViewsWithIds.put(R.id.iv_news_pic, 9);
    }
    // views
    public final LinearLayout mFirstTitleLayout;
    private final LinearLayout mAuthorLayout;
    public final TextView mAuthorName;
    public final TextView mCommentsCount;
    public final TextView mLikesCount;
    public final TextView mSummary;
    public final TextView mTitle;
    public final TextView mViewsCount;
    public final ImageView mPicture;
    public final LinearLayout mRootLayout;
    // variables
    private News mNews;
    private long mDirtyFlags = -1;

    public NewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has ten slots: 0 is the root, 1 the first-title layout, 2 to 6 the title,
        // summary and counts, 7 and 8 the author layout and name, and 9 the picture.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The picture is only found and exposed; executeBindings never writes to it, and its tag
        // is left as it is.
        this.mPicture = (ImageView) bindings[9];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFirstTitleLayout = (LinearLayout) bindings[1];
        this.mFirstTitleLayout.setTag(null);
        this.mAuthorLayout = (LinearLayout) bindings[7];
        this.mAuthorLayout.setTag(null);
        this.mAuthorName = (TextView) bindings[8];
        this.mAuthorName.setTag(null);
        this.mCommentsCount = (TextView) bindings[5];
        this.mCommentsCount.setTag(null);
        this.mLikesCount = (TextView) bindings[4];
        this.mLikesCount.setTag(null);
        this.mSummary = (TextView) bindings[3];
        this.mSummary.setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mViewsCount = (TextView) bindings[6];
        this.mViewsCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 test in executeBindings, so a full invalidation refreshes
            // every bound view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, meaning the variable is not part of this layout.
        if (41 == variableId) {
            setNews((News) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable slots to super, so field callbacks never cause a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    public void setNews(News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the new item under id 41; the row updates only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock means a setNews during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvolio.agent.pojo.News News = mNews;
        java.lang.String newsViews = null;
        int FirstTitleLayoutVisibility = 0;
        boolean findNewsViewsEmptyNewsViewsEmpty = false;
        java.lang.String newsTitle = null;
        java.lang.String newsAuthor = null;
        int AuthorLayoutVisibility = 0;
        java.lang.String newsSummary = null;
        boolean findNewsCommentsEmptyNewsCommentsEmpty = false;
        java.lang.String newsComments = null;
        java.lang.String newsZans = null;
        java.lang.String findNewsViewsEmpty0newsViewsIC = null;
        java.lang.String findNewsCommentsEmpty0newsCommentsIC = null;
        java.lang.String findNewsZansEmpty0newsZansIC = null;
        boolean findNewsAuthorEmptyNewsAuthorEmpty = false;
        boolean findNewsZansEmptyNewsZansEmpty = false;

        // Example: after setNews, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so every view is
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                boolean newsIsFirstTitle = false;
                // A null News leaves every string null and newsIsFirstTitle false. The header is
                // then hidden, the author section is made invisible, and each count is built from
                // "0".
                if (News != null) {
                    // read News.getViews()
                    newsViews = News.getViews();
                    // read News.getComments()
                    newsComments = News.getComments();
                    // read News.isFirstTitle()
                    newsIsFirstTitle = News.isFirstTitle();
                    // read News.getTitle()
                    newsTitle = News.getTitle();
                    // read News.getAuthor()
                    newsAuthor = News.getAuthor();
                    // read News.getSummary()
                    newsSummary = News.getSummary();
                    // read News.getZans()
                    newsZans = News.getZans();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(newsIsFirstTitle) {
                            // These bits exist only in the local copy and record which branch of
                            // the first-title test was taken; the same pattern repeats below for
                            // views, comments, author and zans.
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // TextUtils.isEmpty treats null and "" alike, so both end up shown through the "0"
                // substitute.
                findNewsViewsEmptyNewsViewsEmpty = TextUtils.isEmpty(newsViews);
                findNewsCommentsEmptyNewsCommentsEmpty = TextUtils.isEmpty(newsComments);
                // read News.isFirstTitle() ? View.VISIBLE : View.GONE
                FirstTitleLayoutVisibility = newsIsFirstTitle ? View.VISIBLE : View.GONE;
                // Rows that are not first get GONE for the header, so it takes no space on them.
                findNewsAuthorEmptyNewsAuthorEmpty = TextUtils.isEmpty(newsAuthor);
                findNewsZansEmptyNewsZansEmpty = TextUtils.isEmpty(newsZans);
                if((dirtyFlags & 0x3L) != 0) {
                    if(findNewsViewsEmptyNewsViewsEmpty) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(findNewsCommentsEmptyNewsCommentsEmpty) {
                            dirtyFlags |= 0x8L;
                    } else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(findNewsAuthorEmptyNewsAuthorEmpty) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read findNewsAuthor.empty ? View.INVISIBLE : View.VISIBLE
                AuthorLayoutVisibility = findNewsAuthorEmptyNewsAuthorEmpty ? View.INVISIBLE : View.VISIBLE;
                // The author section uses INVISIBLE instead of GONE, so it keeps its space in the
                // row even when there is no author.
                if((dirtyFlags & 0x3L) != 0) {
                    if(findNewsZansEmptyNewsZansEmpty) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // Example: null comments become "0" before formatting, while "1234" is passed on
        // unchanged; the final text is whatever CommonUtils.formatCount returns for that string.
        if ((dirtyFlags & 0x3L) != 0) {

                // empty counts are shown as "0"
                findNewsCommentsEmpty0newsCommentsIC = CommonUtils.formatCount(findNewsCommentsEmptyNewsCommentsEmpty ? "0" : newsComments);
                findNewsViewsEmpty0newsViewsIC = CommonUtils.formatCount(findNewsViewsEmptyNewsViewsEmpty ? "0" : newsViews);
                findNewsZansEmpty0newsZansIC = CommonUtils.formatCount(findNewsZansEmptyNewsZansEmpty ? "0" : newsZans);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mFirstTitleLayout.setVisibility(FirstTitleLayoutVisibility);
            // The author name is still written when it is empty; only its enclosing layout is made
            // invisible.
            this.mAuthorLayout.setVisibility(AuthorLayoutVisibility);
            // News.author
            TextViewBindingAdapter.setText(this.mAuthorName, newsAuthor);
            // News.comments
            TextViewBindingAdapter.setText(this.mCommentsCount, findNewsCommentsEmpty0newsCommentsIC);
            // News.zans
            TextViewBindingAdapter.setText(this.mLikesCount, findNewsZansEmpty0newsZansIC);
            // News.summary
            TextViewBindingAdapter.setText(this.mSummary, newsSummary);
            // News.title
            TextViewBindingAdapter.setText(this.mTitle, newsTitle);
            // News.views
            TextViewBindingAdapter.setText(this.mViewsCount, findNewsViewsEmpty0newsViewsIC);
        }
    }

}
