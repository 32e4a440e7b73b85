/*
 * Builds the start menu of a ball game as an AndEngine activity, with one button per sport and a
 * help button drawn over a court background picked at random. The engine calls
 * onCreateEngineOptions, then onCreateResources, then onCreateScene: the second loads every
 * texture into the fields, and the third lays out sprites from those fields. Each sport button has
 * an animated ball that runs a loop around it. Releasing a touch on a sport button starts the game
 * activity, or the help screen on first use as decided by isStartHelp. The chosen court, ball
 * strip, strip width and tile count go along as Intent extras, and the menu then finishes.
 */
package com.solnevel.touch.ball.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.PathModifier.Path;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Main menu for picking a sports ball game
 */
public class CourtMenuActivity extends SimpleLayoutGameActivity {
    /**
     * Design resolution. All positions below are in these units, and buttons are centred on half of
     * CAMERA_WIDTH.
     */
    private static final int CAMERA_WIDTH = 600;
    private static final int CAMERA_HEIGHT = 1024;

    // Soccer Ball
    private BitmapTextureAtlas mBallBitmapTextureAtlas;
    /**
     * Every ball strip below is 67 px high and holds square-ish 69 px frames, so atlas width
     * equals frames times 69.
     */
    private TiledTextureRegion mBallTextureRegion;
    // Golf ball
    private BitmapTextureAtlas mBallGolfBitmapTextureAtlas;
    private TiledTextureRegion mBallGolfTextureRegion;
    // basket ball
    private BitmapTextureAtlas mBallBasketBitmapTextureAtlas;
    private TiledTextureRegion mBallBasketTextureRegion;
    // base ball
    private BitmapTextureAtlas mBallBaseBallBitmapTextureAtlas;
    private TiledTextureRegion mBallBaseBallTextureRegion;

    // play
    private BitmapTextureAtlas mPlaySoccerTextureAtlas;
    private ITextureRegion mPlaySoccerTextureRegion;
    private BitmapTextureAtlas mPlayBasketBallTextureAtlas;
    private ITextureRegion mPlayBasketBallTextureRegion;
    private BitmapTextureAtlas mPlayBaseBallTextureAtlas;
    private ITextureRegion mPlayBaseBallTextureRegion;
    private BitmapTextureAtlas mPlayGolfTextureAtlas;
    private ITextureRegion mPlayGolfTextureRegion;
    // background
    private BitmapTextureAtlas mBackgroundBitmapTextureAtlas;
    private ITextureRegion mBackgroundTextureRegion;

    // help
    private BitmapTextureAtlas mHelpTextureAtlas;
    private ITextureRegion mHelpTextureRegion;

    /**
     * Holds the menu scene; layer index 1 of it receives every button and ball.
     */
    private Scene mScene;

    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera covers exactly the design resolution, so scene coordinates are design units
        // starting at the top-left corner.
        final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        // The first argument asks for fullscreen; the ratio policy scales the 600x1024 view to the
        // screen while keeping that aspect ratio.
        return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH,
                CAMERA_HEIGHT), camera);
    }

    @Override
    public void onCreateResources() {

        // Must be set before the createFromAsset calls, which resolve each file name under
        // assets/gfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // The atlas is sized to the strip: 414 / 6 columns gives 69 px per frame, 67 px high, one
        // row.
        this.mBallBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 414, 67, TextureOptions.BILINEAR);
        this.mBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBallBitmapTextureAtlas, this,
                "ball.png", 0, 0, 6, 1);

        // 207 / 3 columns gives the same 69 px frame width as the soccer strip.
        this.mBallGolfBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 207, 67, TextureOptions.BILINEAR);
        this.mBallGolfTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                this.mBallGolfBitmapTextureAtlas, this, "golf_gf.png", 0, 0, 3, 1);

        // 1035 / 15 columns gives 69 px frames.
        this.mBallBasketBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1035, 67, TextureOptions.BILINEAR);
        this.mBallBasketTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                this.mBallBasketBitmapTextureAtlas, this, "basketball_gf.png", 0, 0, 15, 1);

        // 966 / 14 columns gives 69 px frames.
        this.mBallBaseBallBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 966, 67, TextureOptions.BILINEAR);
        this.mBallBaseBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                this.mBallBaseBallBitmapTextureAtlas, this, "baseball_gf.png", 0, 0, 14, 1);

        // play soccer button
        this.mPlaySoccerTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 287, 91, TextureOptions.BILINEAR);
        // Each button image sits alone at 0,0 in an atlas of its own size, 287x91.
        this.mPlaySoccerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPlaySoccerTextureAtlas,
                this, "button_soccer.png", 0, 0);
        // play basketball button
        this.mPlayBasketBallTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 287, 91, TextureOptions.BILINEAR);
        this.mPlayBasketBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mPlayBasketBallTextureAtlas, this, "button_basketball.png", 0, 0);
        // play baseball button
        this.mPlayBaseBallTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 287, 91, TextureOptions.BILINEAR);
        this.mPlayBaseBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPlayBaseBallTextureAtlas,
                this, "button_baseball.png", 0, 0);
        // play golf button
        this.mPlayGolfTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 287, 91, TextureOptions.BILINEAR);
        this.mPlayGolfTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPlayGolfTextureAtlas,
                this, "button_golf.png", 0, 0);
       // help button
        this.mHelpTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        // The help image uses a 128x128 atlas, which later sets both its width and its vertical
        // footprint in the layout.
        this.mHelpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mHelpTextureAtlas,
                this, "button_help.png", 0, 0);
                
        // background
        String court = "soccer-field.jpg";
        // AndEngine's MathUtils.random(int, int) includes both bounds, so this draw yields 0 or 1.
        // The initial value of court covers any value that no case matches.
        int random = MathUtils.random(0, 1);
        switch (random) {
        case 0: // soccer
            court = "soccer-field.jpg";
            break;
        case 1: // basketball
            court = "basketball_court.jpg";
            break;
        case 2: // baseball
            court = "baseball_court.jpg";
            break;
        case 3: // golf
            court = "golf_court.jpg";
            break;
        }
        // The background atlas matches the camera size, so the court image fills the whole
        // 600x1024 view from 0,0.
        this.mBackgroundBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
        this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBackgroundBitmapTextureAtlas, this, court, 0, 0);

        // Regions only describe areas of an atlas; each atlas must be loaded into the texture
        // manager before sprites using it can be drawn.
        mBallBitmapTextureAtlas.load();
        mBallGolfBitmapTextureAtlas.load();
        mBallBasketBitmapTextureAtlas.load();
        mBallBaseBallBitmapTextureAtlas.load();
        mPlaySoccerTextureAtlas.load();
        mPlayBasketBallTextureAtlas.load();
        mPlayGolfTextureAtlas.load();
        mPlayBaseBallTextureAtlas.load();
        mBackgroundBitmapTextureAtlas.load();
        mHelpTextureAtlas.load();
    }

    @Override
    public Scene onCreateScene() {

        // Logs the frame rate on each engine update while this scene runs.
        this.mEngine.registerUpdateHandler(new FPSLogger());

        mScene = new Scene();
        // Two empty layers are added; only the second, fetched later by getChildByIndex(1), gets
        // content. Children draw in the order they are attached, so each ball drawn after its
        // button appears on top of it.
        mScene.attachChild(new Entity());
        mScene.attachChild(new Entity());

        final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
        // background
        SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, mBackgroundTextureRegion, vertexBufferObjectManager));
        // The background draws behind all scene children and is not a touch area.
        mScene.setBackground(bg);

        // play game button
        final Sprite PlayButton = new Sprite(CAMERA_WIDTH / 2 - this.mPlaySoccerTextureRegion.getWidth() / 2, 170,
                this.mPlaySoccerTextureRegion, vertexBufferObjectManager) {
            // AndEngine calls this for every touch event inside the sprite, including down and
            // move, so the log lines below fire several times per tap.
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                    final float pTouchAreaLocalY) {
                Log.d(getClass().getSimpleName(), "play was clicked");

                // Only the finger lift acts. A press followed by sliding off the button never
                // sends an up inside it, so nothing launches.
                if (pSceneTouchEvent.isActionUp()) {
                    Log.d(getClass().getSimpleName(), "onAreaTouched in up");
                    Intent intent = null;
                    // isStartHelp clears its flag as a side effect, so it is called once per tap.
                    // On the first tap ever the same extras go to the help screen instead of the
                    // game.
                    if(isStartHelp()) {
                        intent = new Intent(CourtMenuActivity.this, HelpActivity.class);
                    }else {
                        intent = new Intent(CourtMenuActivity.this, AndEngineBallGameActivity.class);
                    }
                    // The extras describe the ball strip loaded above: 414 matches the atlas width
                    // and the tile count is 6.
                    intent.putExtra("COURT", "soccer-field.jpg");
                    intent.putExtra("BALL", "ball.png");
                    intent.putExtra("BALL_WIDTH", 414);
                    intent.putExtra("TILEDS", mBallTextureRegion.getTileCount());
                    startActivity(intent);
                    // The menu closes after launching, so Back from the game does not return here.
                    CourtMenuActivity.this.finish();
                    return true;
                }

                // Non-up events fall through to the default Sprite handling.
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };

        // Registering the touch area makes the scene route touches to this sprite; attaching it
        // alone would only draw it.
        mScene.registerTouchArea(PlayButton);
        mScene.getChildByIndex(1).attachChild(PlayButton);
        
        // animating soccer ball
        final AnimatedSprite soccer = new AnimatedSprite(PlayButton.getX() - mBallTextureRegion.getWidth(),
                PlayButton.getY() - mBallTextureRegion.getHeight(), mBallTextureRegion, getVertexBufferObjectManager());
        // Each frame shows for 200 ms, so the 6-frame soccer strip cycles every 1.2 s.
        soccer.animate(200);
        // The five points trace a rectangle whose corners sit just outside the button, ending
        // where it starts. With the button at x 156.5 (300 minus half of 287), y 170 and a 69x67
        // ball, the corners are (87.5,103), (444.5,103), (444.5,262), (87.5,262), then back to
        // (87.5,103).
        Path soccerPath = new Path(5).to(PlayButton.getX() - soccer.getWidth(), PlayButton.getY() - soccer.getHeight())
                .to(PlayButton.getX() + PlayButton.getWidth() + 1, PlayButton.getY() - soccer.getHeight())
                .to(PlayButton.getX() + PlayButton.getWidth() + 1, PlayButton.getY() + PlayButton.getHeight() + 1)
                .to(PlayButton.getX() - soccer.getWidth(), PlayButton.getY() + PlayButton.getHeight() + 1)
                .to(PlayButton.getX() - soccer.getWidth(), PlayButton.getY() - soccer.getHeight());
        // The whole loop lasts 2 s at linear easing. PathModifier splits that time by segment
        // length, so the ball keeps one speed and the 357 px top edge takes about three times as
        // long as the 159 px right edge. LoopEntityModifier restarts it forever.
        soccer.registerEntityModifier(new LoopEntityModifier(new PathModifier(2, soccerPath, null, null,
                EaseLinear.getInstance())));
        // Attached after the button, so the ball draws on top when their areas overlap.
        mScene.getChildByIndex(1).attachChild(soccer);

        // play basketball game button
        final Sprite playBasketBallButton = new Sprite(CAMERA_WIDTH / 2 - this.mPlayBasketBallTextureRegion.getWidth() / 2, PlayButton.getY()
                + PlayButton.getHeight() + soccer.getHeight() + 5, this.mPlayBasketBallTextureRegion,
                vertexBufferObjectManager) {
            // Same flow as the soccer button, with the basketball court and strip.
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                    final float pTouchAreaLocalY) {
                Log.d(getClass().getSimpleName(), "play was clicked");

                if (pSceneTouchEvent.isActionUp()) {
                    Log.d(getClass().getSimpleName(), "onAreaTouched in up");
                    Intent intent = null;
                    if(isStartHelp()) {
                        intent = new Intent(CourtMenuActivity.this, HelpActivity.class);
                    }else {
                        intent = new Intent(CourtMenuActivity.this, AndEngineBallGameActivity.class);
                    }
                    intent.putExtra("COURT", "basketball_court.jpg");
                    intent.putExtra("BALL", "basketball_gf.png");
                    // 1035 is the basketball atlas width; its tile count is 15.
                    intent.putExtra("BALL_WIDTH", 1035);
                    intent.putExtra("TILEDS", mBallBasketTextureRegion.getTileCount());
                    startActivity(intent);
                    CourtMenuActivity.this.finish();
                    return true;
                }

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mScene.registerTouchArea(playBasketBallButton);
        mScene.getChildByIndex(1).attachChild(playBasketBallButton);

        // animating basketball ball
        final AnimatedSprite basketBall = new AnimatedSprite(playBasketBallButton.getX() - mBallBasketTextureRegion.getWidth(),
                playBasketBallButton.getY() - mBallBasketTextureRegion.getHeight(), mBallBasketTextureRegion,
                getVertexBufferObjectManager());
        // With 15 frames at 200 ms each, one basketball cycle takes 3 s.
        basketBall.animate(200);
        // Same rectangular loop as the soccer ball, placed around this button.
        Path basketBallPath = new Path(5).to(
                playBasketBallButton.getX() - basketBall.getWidth(), playBasketBallButton.getY() - basketBall.getHeight())
                .to(playBasketBallButton.getX() + playBasketBallButton.getWidth() + 1,
                        playBasketBallButton.getY() - basketBall.getHeight())
                .to(playBasketBallButton.getX() + playBasketBallButton.getWidth() + 1,
                        playBasketBallButton.getY() + playBasketBallButton.getHeight() + 1)
                .to(playBasketBallButton.getX() - basketBall.getWidth(), playBasketBallButton.getY() + playBasketBallButton.getHeight()
                        + 1).to(playBasketBallButton.getX() - basketBall.getWidth(), playBasketBallButton.getY() - basketBall.getHeight());
        basketBall.registerEntityModifier(new LoopEntityModifier(new PathModifier(2, basketBallPath, null, null,
                EaseLinear.getInstance())));
        mScene.getChildByIndex(1).attachChild(basketBall);

        // play golf game button
        final Sprite playGolfBallButton = new Sprite(CAMERA_WIDTH / 2 - this.mPlayGolfTextureRegion.getWidth() / 2, playBasketBallButton.getY()
                + playBasketBallButton.getHeight() + soccer.getHeight() + 5, this.mPlayGolfTextureRegion,
                vertexBufferObjectManager) {
            // Same flow as the other sport buttons, with golf values.
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                    final float pTouchAreaLocalY) {
                Log.d(getClass().getSimpleName(), "play golf was clicked");

                if (pSceneTouchEvent.isActionUp()) {
                    Log.d(getClass().getSimpleName(), "onAreaTouched in up");
                    Intent intent = null;
                    if(isStartHelp()) {
                        intent = new Intent(CourtMenuActivity.this, HelpActivity.class);
                    }else {
                        intent = new Intent(CourtMenuActivity.this, AndEngineBallGameActivity.class);
                    }
                    intent.putExtra("COURT", "golf_court.jpg");
                    intent.putExtra("BALL", "golf_gf.png");
                    // 207 is the golf atlas width; its tile count is 3.
                    intent.putExtra("BALL_WIDTH", 207);
                    intent.putExtra("TILEDS", mBallGolfTextureRegion.getTileCount());
                    startActivity(intent);
                    CourtMenuActivity.this.finish();
                    return true;
                }

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mScene.registerTouchArea(playGolfBallButton);
        mScene.getChildByIndex(1).attachChild(playGolfBallButton);

        // animating golf ball
        final AnimatedSprite golfBall = new AnimatedSprite(playGolfBallButton.getX() - mBallGolfTextureRegion.getWidth(),
                playGolfBallButton.getY() - mBallGolfTextureRegion.getHeight(), mBallGolfTextureRegion,
                getVertexBufferObjectManager());
        golfBall.animate(200);
        // Same rectangular loop, here around the golf button.
        Path golfBallPath = new Path(5).to(playGolfBallButton.getX() - golfBall.getWidth(),
                playGolfBallButton.getY() - golfBall.getHeight()).to(
                playGolfBallButton.getX() + playGolfBallButton.getWidth() + 1, playGolfBallButton.getY() - golfBall.getHeight())
                .to(playGolfBallButton.getX() + playGolfBallButton.getWidth() + 1,
                        playGolfBallButton.getY() + playGolfBallButton.getHeight() + 1)
                .to(playGolfBallButton.getX() - golfBall.getWidth(), playGolfBallButton.getY() + playGolfBallButton.getHeight() + 1)
                .to(playGolfBallButton.getX() - golfBall.getWidth(), playGolfBallButton.getY() - golfBall.getHeight());
        golfBall.registerEntityModifier(new LoopEntityModifier(new PathModifier(2, golfBallPath, null, null, EaseLinear
                .getInstance())));
        mScene.getChildByIndex(1).attachChild(golfBall);

        // play baseball game button
        final Sprite playBaseBallButton = new Sprite(CAMERA_WIDTH / 2 - this.mPlayBaseBallTextureRegion.getWidth() / 2, playGolfBallButton.getY()
                + playGolfBallButton.getHeight() + soccer.getHeight() + 5, this.mPlayBaseBallTextureRegion,
                vertexBufferObjectManager) {
            // Same flow as the other sport buttons, with baseball values.
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                    final float pTouchAreaLocalY) {
                Log.d(getClass().getSimpleName(), "play baseball was clicked");

                if (pSceneTouchEvent.isActionUp()) {
                    Log.d(getClass().getSimpleName(), "onAreaTouched in up");
                   
                    Intent intent = null;
                    if(isStartHelp()) {
                        intent = new Intent(CourtMenuActivity.this, HelpActivity.class);
                    }else {
                        intent = new Intent(CourtMenuActivity.this, AndEngineBallGameActivity.class);
                    }
                    intent.putExtra("COURT", "baseball_court.jpg");
                    intent.putExtra("BALL", "baseball_gf.png");
                    // 966 is the baseball atlas width; its tile count is 14.
                    intent.putExtra("BALL_WIDTH", 966);
                    intent.putExtra("TILEDS", mBallBaseBallTextureRegion.getTileCount());
                    startActivity(intent);
                    CourtMenuActivity.this.finish();
                    return true;
                }

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mScene.registerTouchArea(playBaseBallButton);
        mScene.getChildByIndex(1).attachChild(playBaseBallButton);

        // animating baseball ball
        final AnimatedSprite baseBall = new AnimatedSprite(playBaseBallButton.getX() - mBallBaseBallTextureRegion.getWidth(),
                playBaseBallButton.getY() - mBallBaseBallTextureRegion.getHeight(), mBallBaseBallTextureRegion,
                getVertexBufferObjectManager());
        baseBall.animate(200);
        // Same rectangular loop, around the baseball button.
        Path baseBallPath = new Path(5).to(
                playBaseBallButton.getX() - baseBall.getWidth(), playBaseBallButton.getY() - baseBall.getHeight())
                .to(playBaseBallButton.getX() + playBaseBallButton.getWidth() + 1,
                        playBaseBallButton.getY() - baseBall.getHeight())
                .to(playBaseBallButton.getX() + playBaseBallButton.getWidth() + 1,
                        playBaseBallButton.getY() + playBaseBallButton.getHeight() + 1)
                .to(playBaseBallButton.getX() - baseBall.getWidth(), playBaseBallButton.getY() + playBaseBallButton.getHeight()
                        + 1).to(playBaseBallButton.getX() - baseBall.getWidth(), playBaseBallButton.getY() - baseBall.getHeight());
        baseBall.registerEntityModifier(new LoopEntityModifier(new PathModifier(2, baseBallPath, null, null,
                EaseLinear.getInstance())));
        mScene.getChildByIndex(1).attachChild(baseBall);
        
        // help button
        final Sprite helpButton = new Sprite(CAMERA_WIDTH / 2 - this.mHelpTextureRegion.getWidth() / 2, 
                playBaseBallButton.getY() + playBaseBallButton.getHeight() + soccer.getHeight() + 5, this.mHelpTextureRegion,
                vertexBufferObjectManager) {
            // Unlike the sport buttons, this handler neither reads nor clears the help flag and
            // passes no extras.
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                    final float pTouchAreaLocalY) {
                Log.d(getClass().getSimpleName(), "help was clicked");

                if (pSceneTouchEvent.isActionUp()) {
                    Log.d(getClass().getSimpleName(), "onAreaTouched in up");
                    Intent intent = new Intent(CourtMenuActivity.this, HelpActivity.class);
                    // The menu is not finished here, so Back from the help screen returns to it.
                    startActivity(intent);
                    return true;
                }

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mScene.registerTouchArea(helpButton);
        mScene.getChildByIndex(1).attachChild(helpButton);
        
        return mScene;
    }

    @Override
    protected int getLayoutID() {
        // SimpleLayoutGameActivity inflates this layout as the content view, then renders the
        // engine into the view named below.
        return R.layout.ads;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        // Must name a render surface view inside the layout returned above.
        return R.id.andengine_view;
    }
    
    /**
     * Returns true only while the stored flag is unset or true, and sets it to false on that same
     * call. The first sport tap ever goes to help, and every later tap goes straight to the game.
     */
    private boolean isStartHelp() {
        final SharedPreferences sp = getSharedPreferences("pref_file", MODE_PRIVATE);
        // The default of true means a fresh install, with no saved value yet, counts as not having
        // seen help.
        boolean showHelp = sp.getBoolean("showHelp", true) ;
        if(showHelp) {
            // commit writes synchronously, so the flag is stored before the next activity starts.
            sp.edit().putBoolean("showHelp", false).commit();
        }
        return showHelp;
    }

}
