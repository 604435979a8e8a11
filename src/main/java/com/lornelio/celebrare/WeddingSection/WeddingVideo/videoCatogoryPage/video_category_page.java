package com.lornelio.celebrare.WeddingSection.WeddingVideo.videoCatogoryPage;

import base.BaseActivity;

public class video_category_page extends BaseActivity {
}
