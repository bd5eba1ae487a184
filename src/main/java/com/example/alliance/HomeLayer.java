/*
 * Runs a number puzzle on a cocos2d layer: b() places twenty numbered nodes at random slots of a
 * four-column, five-row grid, adds four operator buttons, three target panels, a countdown label
 * and a health bar, and passes the methods TimerUpdate, Updatetime and lemonAnim to a() by name. A
 * touch down on a node (nodeList index 0..19) either records it as the first pick or, with
 * touchState at 1, sends both values to applyOperation. When the operation is allowed,
 * applyOperation writes the result into the second node's nodeValues entry and switches off the
 * first node's sprite. A short tap released on index 20..23 picks the operator through
 * operatorFlags. Whenever some node equals targetValue, completedTargets rises, the countdown and
 * healthFraction reset and a new target comes from a range that grows with the count; when the
 * countdown hits 0, GameOverLayer gets completedTargets. Input is handled only while GameStatus
 * holds 99, and a() reads touchPriority, which b() sets to 98.
 */
package com.example.alliance;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.cocos2d.e.g;
import org.cocos2d.e.h;
import org.cocos2d.e.i;
import org.cocos2d.e.j;
import org.cocos2d.e.k;
import org.cocos2d.e.m;

public class HomeLayer extends org.cocos2d.d.b {

	/**
	 * The selection step of this layer. 0 means no node is picked yet. 1 means firstOperand and
	 * firstTouchIndex hold the first pick.
	 */
	private int touchState = 0;
	/**
	 * Each holds the nodeList index under the touch point, or -1 when the point hit nothing; in
	 * nodeList, 0..19 are the number nodes and 20..23 the operator buttons. The down index drives
	 * node picking, and the up index drives the operator switch.
	 */
	private int touchDownNodeIndex, touchUpNodeIndex, touchDownButtonIndex,
			touchUpButtonIndex;
	/**
	 * Values read from nodeValues when each node was tapped; applyOperation zeroes both when it
	 * rejects an operation.
	 */
	private int firstOperand, secondOperand;
	private org.cocos2d.e.d timerLabel;
	private h touchMapper;
	private ExitDialog exitDialog;
	private i target1Sprite, target2Sprite, target3Sprite, sunnySprite;
	private org.cocos2d.e.d target3Label;
	private org.cocos2d.e.d target1Label;
	private org.cocos2d.e.d target2Label;
	/**
	 * nodeList order is fixed in b(): the twenty node sprites in index order, then the subtract,
	 * divide, multiply and plus buttons at 20..23. A node's nodeList index is therefore also its
	 * nodeValues, numberLabels and selectionOverlays index.
	 */
	private List nodeList, buttonList;
	private org.cocos2d.h.c touchDownPoint, touchUpPoint, lastMovePoint;
	/**
	 * touchDownTime and touchUpTime give the press length for the tap test in c(MotionEvent).
	 */
	private long touchDownTime, touchUpTime, moveTime;
	/**
	 * Sum of the distances between successive touch points since the last touch down, which resets
	 * it to 0; a release counts as a tap only while it is 10 or less.
	 */
	private float moveDistance;
	private int firstTouchIndex;
	/**
	 * touchPriority (98) is what a() passes on, activeStatus (99) is the GameStatus value that
	 * lets the touch handlers act, and previousStatus is what c() writes back to GameStatus.
	 */
	private int touchPriority, activeStatus, previousStatus;
	public org.cocos2d.d.c gameScene;
	private org.cocos2d.h.e screenSize;
	private Context displayContext;
	i[] nodeSpriteArray;
	/**
	 * positionUsed marks grid slots already given out by pickUniqueIndex; it is rebuilt in b()
	 * before the twenty nodes are placed.
	 */
	boolean[] positionUsed;
	/**
	 * numberUsed marks every target value handed out, so no value is offered twice in one game;
	 * its 600 entries cover all picker results, which run from 10 to 199.
	 */
	boolean[] numberUsed;
	private List nodeSprites;
	/**
	 * Entry index is added in b() with the number 100 + index, the number showNode and
	 * applyOperation use to reach it.
	 */
	org.cocos2d.d.a[] selectionOverlays;
	private g[] numberLabels;
	private int moveNodeIndex;
	/**
	 * Added in b() as a child of healthSprite under the number 100000, the same number
	 * healthSprite itself carries, so Updatetime reaches it through b(100000).b(100000).
	 */
	private org.cocos2d.a.d healthBar;

	private i backgroundSprite;
	public i healthSprite;
	private i clockSprite;

	org.cocos2d.h.i overlayColor;
	/* 减运算符 */
	private i decreaseButton;
	/* 除运算符 */
	private i divideButton;
	/* 乘运算符 */
	private i multiplyButton;
	/* 加运算符 */
	private i plusButton;

	/* 倒计时剩余的秒数 */
	private int timerSecondsLimit = 20;


	/* 目标的对勾和运算符的光圈 */

	public i target1Check, target2Check, target3Check;
	/**
	 * Each halo is a child of its operator button; an operator tap gives c(true) to the chosen one
	 * and c(false) to the other three.
	 */
	public i decreaseLight, divideLight, multiplyLight, plusLight;

	/* 纹理缓存 */
	public k textureCache;

	/* 各种数字的纹理图片 */
	public String[] imageNames = { "0.png", "1.png", "2.png", "3.png",
			"4.png", "5.png", "6.png", "7.png", "8.png", "9.png", "0.png",
			"1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png",
			"8.png", "9.png" };
	/* 二十个节点上的数字 */
	private int nodeValues[] = { 2, 3, 4, 5, 6, 7, 8, 9, 2, 3, 4, 5, 6, 7, 8, 9, 1,
			2, 3, 4 };

	/**
	 * Starts at 1.0 and returns to 1.0 after each target met. Updatetime takes 0.001 off per call
	 * and passes healthFraction * 100 to the bar, so 0.75 shows as 75.
	 */
	float healthFraction = 1.0f;

	/* 已完成的目标个数 */
	private int completedTargets = 0;
	/* 二十个数字的坐标点位 */
	public float[] nodeXPositions = new float[] { 60, 60, 60, 60, 60, 230,
			230, 230, 230, 230, 400, 400, 400, 400, 400, 570, 570, 570,
			570, 570 };
	/**
	 * Only entries 0..19 are read, since pickUniqueIndex returns 0..19. Slot s sits in column s /
	 * 5 and row s % 5 of these tables: slot 7 gives x 230 and y 670.
	 */
	public float[] nodeYPositions = new float[] { 370, 520, 670, 820, 970,
			370, 520, 670, 820, 970, 370, 520, 670, 820, 970, 370, 520,
			670, 820, 970, 370, 520, 670, 820, 970 };
	/**
	 * Exactly one entry is 1: index 0 is subtract, 1 divide, 2 multiply and 3 add. This matches
	 * the switch in applyOperation and the buttons at nodeList 20..23.
	 */
	public int operatorFlags[] = new int[4];

	/* 默认选中加运算 */
	{
		operatorFlags[3] = 1;
	}

	/* 候选数字是否已在场上 */
	private boolean valueTaken = false;
	/* 当前的目标数字 */
	private int targetValue;
	/* 每秒更新倒计时 */

	public void TimerUpdate(float dt) {

		// Starts at 20 and is reset to 20 on each target met. The label shows the value after the
		// decrement, so the first call shows 19 and the twentieth reaches 0.
		timerSecondsLimit--;

		timerLabel.a(String.valueOf(timerSecondsLimit));

		/* 如果规定时间减为0,则游戏结束 */

		if (timerSecondsLimit == 0) {
			// The == 0 test fires once per countdown, on the twentieth call after a start or
			// reset. Then d(true) and q() run, and GameStatus.getScene().a receives the
			// GameOverLayer scene built with completedTargets and the number 500.
			d(true);
			q();
			com.tmd.common.GameEvents.onTimeUp();

			/* 跳转到游戏结束的界面 */

			GameStatus.getScene().a(GameOverLayer.createScene(completedTargets), 500);

		}
	}

	public void Updatetime(float td) {

		// Once healthFraction reaches 0 or below, each call passes false to a() and the value
		// stops falling.
		if (healthFraction <= 0) {

			a(false);
		}

		else if (healthFraction > 0) {

			// From 1.0, about 1000 calls bring it to 0; float steps of 0.001 may leave a tiny
			// positive rest for one more call. b(100000).b(100000) is the path to healthBar set up
			// in b(), which receives the fraction times 100.
			healthFraction = healthFraction - 0.001f;
			((org.cocos2d.a.d) b(100000).b(100000)).a(healthFraction * 100);

		}
	}

	private void showNode(int index) {
		// Child 100 + index is node index's selection overlay from b(). Both the first and the
		// second pick pass true to its c(), and applyOperation passes false to both overlays
		// afterwards.
		b(100 + index).c(true);
	}

	private void updateNodeLabel(int label, int index) {
		// label is the node's value. The x offset of its number shrinks as digits are added: 30
		// for one digit, 20 for two and 10 for three, so 45 gets 20 and 132 gets 10. Results are
		// kept below 600, so three digits is the most.
		if (label >= 100) {
			numberLabels[index].c(10, 30);
		} else if (label >= 10) {
			numberLabels[index].c(20, 30);
		} else {
			numberLabels[index].c(30, 30);
		}
	}

	/*
	 * 首先查找出是哪种运算方式 然后根据运算方式进行运算 将所得结果更新到nodeValues[index1]上 输入参数说明
	 * firstValue表示点击的第一个节点上的值 secondValue表示点击的第二个节点上的值 index1表示第二个节点的索引（结果写入该位置）
	 * index2表示第一个节点的索引（运算成功后隐藏）
	 */
	private void applyOperation(int firstValue, int secondValue, int index1,
			int index2) {

		// Takes the index whose flag is 1; with none set it would stay 0, which is subtract.
		int operatorPosition = 0;

		for (int i1 = 0; i1 < 4; i1++) {
			if (operatorFlags[i1] == 1) {
				operatorPosition = i1;
			}

		}

		// 判断运算符的类型

		switch (operatorPosition) {
		// 减运算
		case 0:
			// firstValue is the first pick and secondValue the second. Picking 9 then 4 writes 5
			// into the second node, while 4 then 9 would go negative and is rejected.
			if (firstValue - secondValue >= 0) {
				nodeValues[index1] = firstValue - secondValue;
				// index2 is the first pick: b(index2) reaches its node sprite, added in b() with
				// the number index2, and passes false to it. The result stays on index1, the
				// second pick.
				b(index2).c(false);
				numberLabels[index1].a(String.valueOf(nodeValues[index1]));
				b(100 + index1).c(false);
				b(100 + index2).c(false);
			} else {
				// Rejection leaves nodeValues as it was, turns off both overlays and zeroes the
				// operands. The caller still returns touchState to 0, so the next tap starts a new
				// pair.
				b(100 + index1).c(false);
				b(100 + index2).c(false);
				firstOperand = 0;
				secondOperand = 0;
			}
			// Runs on both paths; on rejection the value is unchanged, so its label offset stays
			// as before.
			updateNodeLabel(nodeValues[index1], index1);
			break;
		// 除运算
		case 1:
			// These entries hold the two picks' values: the caller read secondValue from
			// nodeValues[index1], and firstValue from nodeValues[index2] at the first tap. This
			// test therefore stops the % below from dividing by zero, and a 0 can appear after
			// subtracting equal values.
			if (nodeValues[index1] != 0 && nodeValues[index2] != 0) {
				// Only exact, positive quotients pass: 8 then 2 writes 4. 2 then 8 gives 0, and 9
				// then 2 leaves remainder 1, so both of those are rejected.
				if (firstValue / secondValue > 0
						&& firstValue % secondValue == 0) {
					nodeValues[index1] = firstValue / secondValue;
					b(index2).c(false);
					numberLabels[index1].a(String.valueOf(nodeValues[index1]));
					b(100 + index1).c(false);
					b(100 + index2).c(false);

				} else {
					b(100 + index1).c(false);
					b(100 + index2).c(false);
					firstOperand = 0;
					secondOperand = 0;
				}

			} else {
				b(100 + index1).c(false);
				b(100 + index2).c(false);
				firstOperand = 0;
				secondOperand = 0;
			}

			updateNodeLabel(nodeValues[index1], index1);
			break;
		// 乘运算
		case 2:
			// A zero factor or a product of 600 or more is rejected: 25 times 30 is 750 and fails,
			// while 20 times 29 is 580 and passes.
			if (firstValue != 0 && secondValue != 0
					&& firstValue * secondValue < 600) {
				nodeValues[index1] = firstValue * secondValue;
				b(index2).c(false);
				numberLabels[index1].a(String.valueOf(nodeValues[index1]));
				b(100 + index1).c(false);
				b(100 + index2).c(false);
			} else {
				b(100 + index1).c(false);
				b(100 + index2).c(false);
				firstOperand = 0;
				secondOperand = 0;
			}
			updateNodeLabel(nodeValues[index1], index1);
			break;
		// 加运算
		case 3:
			// Sums must stay below 600, so 300 plus 300 is rejected while 300 plus 299 is written.
			if (firstValue + secondValue < 600) {
				nodeValues[index1] = firstValue + secondValue;
				b(index2).c(false);
				numberLabels[index1].a(String.valueOf(nodeValues[index1]));
				b(100 + index1).c(false);
				b(100 + index2).c(false);
			} else {
				b(100 + index1).c(false);
				b(100 + index2).c(false);
				firstOperand = 0;
				secondOperand = 0;
			}
			updateNodeLabel(nodeValues[index1], index1);
			break;
		}

		// 对目标数字是否一致进行判断
		for (int i = 0; i < 20; i++) {

			// The loop does not stop at a match, but a new target is on no node, so the remaining
			// entries cannot complete it as well.
			if (nodeValues[i] == targetValue) {

				// On a match the two method names go to b() and then back to a(), as b() first
				// did, with the countdown back at 20 and healthFraction at 1.0. Updatetime now
				// gets 0.01 rather than the 0.005 that b() gave it.
				b("TimerUpdate");
				b("Updatetime");
				completedTargets = completedTargets + 1;
				timerSecondsLimit = 20;
				healthFraction = 1.0f;
				a("TimerUpdate", 1f);
				a("Updatetime", 0.01f);
				// This pick happens on every match. For completedTargets 1 through 39 the switch
				// below replaces targetValue with another pick, so this small value stays as the
				// target only above 39; it still marks its value in numberUsed each time.
				targetValue = pickSmallNumber();
				target1Label.a(String.valueOf(targetValue));

				// target3Label sits on target1Sprite, target1Label on target2Sprite and
				// target2Label on target3Sprite, while each check mark sits on the sprite of its
				// own number. completedTargets % 3 picks the step. At 1, panel one is ticked and
				// the new target shows in target1Label on panel two. At 2, panel two is ticked and
				// the target uses target2Label on panel three. At 0, every tick is cleared, the
				// new target shows in target3Label back on panel one, and fixed text fills the
				// other two labels.
				switch (completedTargets) {
				case 1:
					targetValue = pickSmallNumber();
					target1Label.a(String.valueOf(targetValue));
					target1Check.c(true);
					break;
				case 2:
					targetValue = pickSmallNumber();
					target2Label.a(String.valueOf(targetValue));
					target2Check.c(true);
					break;
				case 3:
					// target3Check is switched on and straight off again here, so after the third
					// target of a group no tick remains.
					target3Check.c(true);
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					// Target ranges grow with the count: after 3 targets they come from 50..99,
					// after 6 from 100..149, and from 9 onward from 150..199.
					targetValue = pickMediumNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标5");
					target2Label.a("目标6");
					break;
				case 4:
					target1Check.c(true);
					targetValue = pickMediumNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 5:
					target2Check.c(true);
					targetValue = pickMediumNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 6:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickLargeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标8");
					target2Label.a("目标9");
					break;
				case 7:
					target1Check.c(true);
					targetValue = pickLargeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 8:
					target2Check.c(true);
					targetValue = pickLargeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 9:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标11");
					target2Label.a("目标12");

					break;
				case 10:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 11:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 12:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标14");
					target2Label.a("目标15");

					break;
				case 13:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 14:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 15:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标17");
					target2Label.a("目标18");

					break;
				case 16:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 17:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 18:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标20");
					target2Label.a("目标21");

					break;
				case 19:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 20:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 21:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标23");
					target2Label.a("目标24");

					break;
				case 22:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 23:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 24:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标26");
					target2Label.a("目标27");

					break;
				case 25:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 26:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 27:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标29");
					target2Label.a("目标30");

					break;
				case 28:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 29:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 30:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标32");
					target2Label.a("目标33");

					break;
				case 31:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 32:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 33:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标35");
					target2Label.a("目标36");

					break;
				case 34:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 35:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 36:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标38");
					target2Label.a("目标39");

					break;
				case 37:
					target1Check.c(true);
					targetValue = pickHugeNumber();
					target1Label.a(String.valueOf(targetValue));
					break;
				case 38:
					target2Check.c(true);
					targetValue = pickHugeNumber();
					target2Label.a(String.valueOf(targetValue));
					break;
				case 39:
					target2Check.c(false);
					target1Check.c(false);
					target3Check.c(false);
					targetValue = pickHugeNumber();
					target3Label.a(String.valueOf(targetValue));
					target1Label.a("目标40");
					target2Label.a("目标41");

					break;

				// Above 39 no case matches, so the small value picked before the switch stays as
				// the target and only target1Label changes.
				default:
					break;

				}

			}
		}
	}

	// setup txts
	private static void loadTexture(k textureCache, String res) {

		org.cocos2d.opengl.c texture;

		// Each image is stored in textureCache under its own file name, the same string later
		// given to textureCache.b for the digit images and hp_yy.png.
		texture = m.a().a(res);

		textureCache.a(j.a(texture, org.cocos2d.h.d
				.a(org.cocos2d.h.c.b(), texture.g()),
				org.cocos2d.h.c.b()), res);

	}

	/** 返回一个"Scene"对象 */
	public static org.cocos2d.d.c createScene() {
		// The constructor is private, so this is the way a HomeLayer is made. The layer is added
		// to the new scene with 0 and 8, and GameStatus.sceneType becomes 3.
		org.cocos2d.d.c scene = org.cocos2d.d.c.a();
		scene.a(new HomeLayer(scene), 0, 8);
		GameStatus.sceneType = 3;
		return scene;
	}

	/* 随机生成的小数 */
	private int pickSmallNumber() {
		int r = 0;
		Random rand = new Random();
		// Retries while r was handed out before or is on a node, so a new target is never met
		// without a move. Nodes start below 10 and a game has 19 moves, each handing out a number
		// here or leaving one new value; with the first target and the two extra picks for the
		// first two targets met, at most 22 of the 40 are excluded, so the loop ends.
		do {
			valueTaken = false;
			// nextInt(40) yields 0..39, so targets here lie in 10..49, above every starting node
			// value (2..9).
			r = rand.nextInt(40) + 10;

			for (int i = 0; i < 20; i++) {
				if (nodeValues[i] == r) {
					valueTaken = true;
				}

			}

		} while ((numberUsed[r] || valueTaken));

		// Marking the value after the loop keeps it from being handed out again; numberUsed is
		// rebuilt only in b().
		numberUsed[r] = true;
		System.out.println(r);
		return r;

	}

	/* 随机生成一个中等数 */
	private int pickMediumNumber() {

		int r = 0;
		Random rand = new Random();
		// Range 50..99, with the same retry rule as pickSmallNumber. 20 nodes and the few targets
		// handed out here cannot cover all 50 candidates, so the loop ends.
		do {
			valueTaken = false;
			r = rand.nextInt(50) + 50;

			for (int i = 0; i < 20; i++) {
				if (nodeValues[i] == r) {
					valueTaken = true;
				}

			}

		} while ((numberUsed[r] || valueTaken));

		numberUsed[r] = true;
		System.out.println(r);
		return r;

	}

	/* 随机生成一个大数 */
	private int pickLargeNumber() {

		int r = 0;
		Random rand = new Random();
		do {
			valueTaken = false;
			// Range 100..149. Node values can reach up to 599 through multiplication and addition,
			// so the check against nodeValues can reject values here.
			r = rand.nextInt(50) + 100;

			for (int i = 0; i < 20; i++) {
				if (nodeValues[i] == r) {
					valueTaken = true;
				}

			}

		} while ((numberUsed[r] || valueTaken));

		numberUsed[r] = true;
		System.out.println(r);
		return r;

	}

	/* 随机生成一个巨大的数 */
	private int pickHugeNumber() {

		int r = 0;
		Random rand = new Random();
		do {
			valueTaken = false;
			// Range 150..199, with the same retry rule as the other pickers.
			r = rand.nextInt(50) + 150;

			for (int i = 0; i < 20; i++) {
				if (nodeValues[i] == r) {
					valueTaken = true;
				}

			}

		} while ((numberUsed[r] || valueTaken));

		numberUsed[r] = true;
		System.out.println(r);
		return r;

	}

	/* 随机生成每个数字的位置 */
	private int pickUniqueIndex() {

		int r = 0;
		Random rand = new Random();
		do {
			// Draws until it hits a free slot. b() calls this exactly twenty times after
			// rebuilding positionUsed, using every slot once; a further call with all twenty slots
			// taken would never leave the loop.
			r = rand.nextInt(20);

		} while (positionUsed[r]);

		positionUsed[r] = true;
		System.out.println(r);
		return r;

	}

	// 构造函数
	private HomeLayer(org.cocos2d.d.c gameScene) {
		// Private; createScene builds the layer. The view setup waits for b(), so fields such as
		// nodeList and textureCache are still unset here.
		this.gameScene = gameScene;

		screenSize = org.cocos2d.e.c.g().h();
		displayContext = org.cocos2d.e.c.g().b();

		GameStatus.setScene(gameScene);
		GameStatus.setMainLayer(this);
		// b() reads this 99 into previousStatus and later sets the status to activeStatus.
		GameStatus.setStatus(99);

	}

	/* 创建二十个节点 */
	@Override
	public final void b() {
		super.b();
		a(true);
		
		// Captures the status at entry, which the constructor set to 99. c() later restores this
		// value unless e() has changed previousStatus to 1.
		previousStatus = GameStatus.getStatus();

		// a() passes touchPriority on; if a() ran before this line it would pass 0.
		touchPriority = 98;

		activeStatus = 99;
		textureCache = k.a();
		loadTexture(textureCache, "0.png");
		loadTexture(textureCache, "1.png");
		loadTexture(textureCache, "2.png");
		loadTexture(textureCache, "3.png");
		loadTexture(textureCache, "4.png");
		loadTexture(textureCache, "5.png");
		loadTexture(textureCache, "6.png");
		loadTexture(textureCache, "7.png");
		loadTexture(textureCache, "8.png");
		loadTexture(textureCache, "9.png");
		loadTexture(textureCache, "decrease.png");
		loadTexture(textureCache, "divide.png");
		loadTexture(textureCache, "multiply.png");
		loadTexture(textureCache, "plus.png");
		loadTexture(textureCache, "number.png");
		loadTexture(textureCache, "hp_yy.png");
		loadTexture(textureCache, "hp.png");
		loadTexture(textureCache, "homebg.png");
		// clock01.png, used below, and the clock02 and clock03 names used in lemonAnim are not
		// loaded through loadTexture; this plist call is their only source before they are looked
		// up.
		textureCache.a("clock.plist");
		loadTexture(textureCache, "target1.png");
		loadTexture(textureCache, "target2.png");
		loadTexture(textureCache, "target3.png");
		loadTexture(textureCache, "gou.png");
		loadTexture(textureCache, "sunny.png");
		loadTexture(textureCache, "light.png");
		
		exitDialog = new ExitDialog();
		nodeSpriteArray = new i[20];
		numberLabels = new g[20];
		selectionOverlays = new org.cocos2d.d.a[20];
		nodeSprites = new ArrayList();

		backgroundSprite = i.a("homebg.png");
		backgroundSprite.b(0f, 0f);

		backgroundSprite.c(0f, 0f);

		a(backgroundSprite);

		// 随机分配20个值点的位置，每个点位只分配一次
		positionUsed = new boolean[20];

		numberUsed = new boolean[600];

		for (int index = 0; index < 20; index++) {
			// slot only decides where node index is drawn. Its value, image and every array entry
			// stay tied to index, so the board layout changes per game while nodeList indexes do
			// not.
			int slot = pickUniqueIndex();

			// imageNames repeats 0.png to 9.png twice, so node 13 uses 3.png.
			nodeSpriteArray[index] = i.a(textureCache.b(imageNames[index]));
			nodeSpriteArray[index].b(0f, 0f);
			// The sprite is drawn 20 left of and 40 below the slot point: slot 7 puts it at (210,
			// 630).
			nodeSpriteArray[index].c(nodeXPositions[slot] - 20,
					nodeYPositions[slot] - 40);
			nodeSpriteArray[index].d(1.5f);
			a(nodeSpriteArray[index], 2, index);

			// Nodes 16..19 get a fresh value from 2 to 9 (nextInt(8) gives 0..7), replacing the
			// initializer's entries; nodes 0..15 keep theirs.
			if (index > 15) {
				nodeValues[index] = new Random().nextInt(8) + 2;
			}

			// 绘制一个每个点位的数字
			numberLabels[index] = g.a(String.valueOf(nodeValues[index]), "number.png",
					17, 23, '0');
			numberLabels[index].b(0, 0);
			numberLabels[index].d(1.5f);
			// 30, 30 is the one-digit offset from updateNodeLabel, and every starting value is
			// below 10.
			numberLabels[index].c(30, 30);
			nodeSpriteArray[index].a(numberLabels[index], 3);

			nodeSprites.add(nodeSpriteArray[index]);
			// create buttons
			org.cocos2d.h.c point = nodeSpriteArray[index].j();
			overlayColor = new org.cocos2d.h.i(150);

			selectionOverlays[index] = new HomeLayerAction(
					this, overlayColor);

			selectionOverlays[index].b(0f, 0f);
			selectionOverlays[index].b(point);
			selectionOverlays[index].d(1.5f);
			// Added with the number 100 + index, so showNode and applyOperation can reach the
			// overlay of node index.
			a(selectionOverlays[index], 6, 100 + index);

			// Starts with c(false); the touch-down handler accepts a node only while l() on its
			// overlay is false.
			selectionOverlays[index].c(false);

		}

		// add operator buttons
		decreaseButton = i.a("decrease.png");
		decreaseButton.b(0f, 0f);
		decreaseButton.d(1.2f);
		float decreaseX = 20;
		float decreaseY = 120;
		decreaseButton.c(decreaseX, decreaseY);

		a(decreaseButton);

		decreaseLight = i.a("light.png");
		decreaseLight.b(0f, 0f);
		decreaseLight.d(1.0f);
		float light1X = -18;
		float light1Y = -18;
		decreaseLight.c(light1X, light1Y);
		decreaseButton.a(decreaseLight);
		// Every halo starts hidden except plusLight, which matches the add operation selected by
		// default.
		decreaseLight.c(false);

		divideButton = i.a("divide.png");
		divideButton.b(0f, 0f);
		divideButton.d(1.2f);
		float divideX = 195;
		float divideY = 120;
		divideButton.c(divideX, divideY);

		a(divideButton);

		divideLight = i.a("light.png");
		divideLight.b(0f, 0f);
		divideLight.d(1.0f);
		float light2X = -18;
		float light2Y = -18;
		divideLight.c(light2X, light2Y);
		divideButton.a(divideLight);
		divideLight.c(false);

		multiplyButton = i.a("multiply.png");
		multiplyButton.b(0f, 0f);
		multiplyButton.d(1.2f);
		float multiplyX = 370;
		float multiplyY = 120;
		multiplyButton.c(multiplyX, multiplyY);

		a(multiplyButton);

		multiplyLight = i.a("light.png");
		multiplyLight.b(0f, 0f);
		multiplyLight.d(1.0f);
		float light3X = -18;
		float light3Y = -18;
		multiplyLight.c(light3X, light3Y);
		multiplyButton.a(multiplyLight);
		multiplyLight.c(false);

		plusButton = i.a("plus.png");
		plusButton.b(0f, 0f);
		plusButton.d(1.2f);
		float plusX = 545;
		float plusY = 120;
		plusButton.c(plusX, plusY);

		a(plusButton);

		plusLight = i.a("light.png");
		plusLight.b(0f, 0f);
		plusLight.d(1.0f);
		float light4X = -18;
		float light4Y = -18;
		plusLight.c(light4X, light4Y);
		plusButton.a(plusLight);

		// add top sprites
		healthSprite = i.a(textureCache.b("hp_yy.png"));
		healthSprite.b(1.0f);
		healthSprite.b(0f, 1f);
		healthSprite.c(true);
		float healthX = 150;
		float healthY = screenSize.b - 30;
		healthSprite.c(healthX, healthY);
		// Number 100000 marks healthSprite. healthBar is added under it with the same number,
		// forming the b(100000).b(100000) path that Updatetime follows.
		a(healthSprite, 3, 100000);

		healthBar = org.cocos2d.a.d.a("hp.png");

		healthBar.b(0, 0);
		healthBar.c(0, 0);
		healthBar.c(1.0f);
		healthBar.a();
		healthBar.a(100);

		healthBar.c(true);

		healthSprite.a(healthBar, 4, 100000);

		clockSprite = i.a(textureCache
				.b("clock01.png"));

		clockSprite.c(50, screenSize.b - 50);
		clockSprite.d(1.2f);
		clockSprite.b(0.5f, 0.5f);
		a(clockSprite, 100);
		// The string must match the public method lemonAnim, passed here with 1.0 in the same way
		// as TimerUpdate and Updatetime below.
		a("lemonAnim", 1.0f);

		// 三个目标
		target1Sprite = i.a("target1.png");
		target1Sprite.b(0, 0);
		// The three target panels share one y: 135 plus 20 below the top, minus
		// healthSprite.h().b. Their x values are healthX plus a tenth, a third plus 20, and two
		// thirds (divide by 1.5) of healthSprite.h().a.
		target1Sprite.c(healthX + healthSprite.h().a / 10, screenSize.b - 135
				- healthSprite.h().b - 20);

		a(target1Sprite, 5);

		target2Sprite = i.a("target2.png");
		target2Sprite.b(0, 0);
		target2Sprite.c(healthX + healthSprite.h().a / 3 + 20, screenSize.b - 135
				- healthSprite.h().b - 20);
		a(target2Sprite, 5);

		target3Sprite = i.a("target3.png");
		target3Sprite.b(0, 0);
		target3Sprite.c(healthX + healthSprite.h().a / 1.5f, screenSize.b - 135
				- healthSprite.h().b - 20);

		a(target3Sprite, 5);

		// The first target comes from the small range 10..49 and is shown in target3Label, which
		// sits on target1Sprite.
		targetValue = pickSmallNumber();
		target3Label = org.cocos2d.e.d.a(String.valueOf(targetValue),
				"Thonburi", 35);
		target3Label.b(0.5f, 0.5f);
		target3Label.c(55, 61);

		target3Label.a(new org.cocos2d.h.h(0, 0, 0));

		// Labels and panels are crossed: target3Label goes on target1Sprite, target1Label on
		// target2Sprite and target2Label on target3Sprite. The case steps in applyOperation rely
		// on this pairing.
		target1Sprite.a(target3Label);

		target1Label = org.cocos2d.e.d.a("目标2", "Thonburi", 35);
		target1Label.b(0.5f, 0.5f);
		target1Label.c(55, 61);
		target1Label.a(new org.cocos2d.h.h(0, 0, 0));

		target2Sprite.a(target1Label);

		target2Label = org.cocos2d.e.d.a("目标3", "Thonburi", 35);
		target2Label.b(0.5f, 0.5f);
		target2Label.c(55, 61);
		target2Label.a(new org.cocos2d.h.h(0, 0, 0));

		target3Sprite.a(target2Label);

		// 倒计时的显示标签
		timerLabel = org.cocos2d.e.d.a(String.valueOf(timerSecondsLimit),
				"Thonburi", 40);
		timerLabel.b(0.5f, 0.5f);
		timerLabel.c(120, screenSize.b - 55);
		timerLabel.a(new org.cocos2d.h.h(0, 0, 0));
		a(timerLabel);

		// add the target1 check
		target1Check = i.a("gou.png");
		target1Check.b(0, 0);
		target1Check.d(0.5f);
		target1Check.c(40, 42);
		target1Sprite.a(target1Check, 3);
		target1Check.c(false);

		// add the target2 check
		target2Check = i.a("gou.png");
		target2Check.b(0, 0);
		target2Check.d(0.5f);
		target2Check.c(40, 42);
		target2Sprite.a(target2Check, 3);
		target2Check.c(false);

		// add the target3 check
		target3Check = i.a("gou.png");
		target3Check.b(0, 0);
		target3Check.d(0.5f);
		target3Check.c(40, 42);
		target3Sprite.a(target3Check, 3);
		target3Check.c(false);

		// 太阳
		sunnySprite = i.a("sunny.png");
		sunnySprite.b(0f, 0f);
		sunnySprite.d(3f);
		float sunnyX = 550;
		float sunnyY = screenSize.b - 180;
		sunnySprite.c(sunnyX, sunnyY);

		a(sunnySprite, 10);
		// 启动计时器
		a("TimerUpdate", 1f);
		a("Updatetime", 0.005f);

		// touchMapper is this layer, so touchMapper.c(glPoint) in the touch handlers calls this
		// layer's own c with a point.
		touchMapper = this;
		// The null check lets a repeated b() clear and refill the list instead of adding a second
		// copy of every entry.
		if (nodeList == null) {
			nodeList = new ArrayList();
		} else {
			nodeList.clear();
		}
		// The add order below sets the indexes: nodes 0..19, then subtract at 20, divide at 21,
		// multiply at 22 and plus at 23. The touch-up switch relies on this order.
		nodeList.addAll(nodeSprites);
		nodeList.add(decreaseButton);
		nodeList.add(divideButton);
		nodeList.add(multiplyButton);
		nodeList.add(plusButton);

		// Sets the status that the three touch handlers test before acting.
		GameStatus.setStatus(activeStatus);
	}

	@Override
	public final void a() {

		// Hands this layer and touchPriority to org.cocos2d.b.d.b().a; the value is 98 only once
		// b() has run.
		org.cocos2d.b.d.b().a(this, touchPriority);

	}

	// 切换到HomeStatusLayer的场景
	public final void e() {

		org.cocos2d.e.c.g().b(HomeStatusLayer.createScene());
		// previousStatus becomes 1, so the later c() writes 1 into GameStatus instead of the 99
		// read in b().
		previousStatus = 1;

	}

	@Override
	public final boolean b(MotionEvent event) {
		moveNodeIndex = -1;
		// Input is handled only while GameStatus holds activeStatus (99), which is set at the end
		// of b().
		if (!GameStatus.isStatus(activeStatus)) {
			return super.b(event);
		} else {

			org.cocos2d.h.c glPoint = org.cocos2d.e.c.g().a(
					org.cocos2d.h.c.a(event.getX(), event.getY()));

			moveTime = System.currentTimeMillis();
			// Adds the step since the previous point; the touch-down handler resets the sum to 0
			// and sets lastMovePoint to the press point.
			moveDistance = moveDistance
					+ org.cocos2d.h.c.d(glPoint, lastMovePoint);
			lastMovePoint = glPoint;

			org.cocos2d.h.c movePoint = touchMapper.c(glPoint);

			// Recomputed on every move, after being reset to -1 at the top of the handler.
			moveNodeIndex = a(nodeList, movePoint);

		}

		return super.b(event);

	}

	@Override
	public final boolean a(MotionEvent event) {
		// Both start at -1, so an ignored or missed touch leaves no stale pick for the touch-up
		// handler.
		touchDownNodeIndex = -1;
		touchDownButtonIndex = -1;
		if (!GameStatus.isStatus(activeStatus)) {
			return super.a(event);
		} else {
			org.cocos2d.h.c glPoint = org.cocos2d.e.c.g().a(
					org.cocos2d.h.c.a(event.getX(), event.getY()));

			org.cocos2d.h.c point;

			touchDownTime = System.currentTimeMillis();
			touchDownPoint = glPoint;
			// Starting a new press clears the move sum and sets the reference point for the move
			// handler.
			moveDistance = 0;
			lastMovePoint = touchDownPoint;

			point = touchMapper.c(glPoint);

			touchDownNodeIndex = a(nodeList, point);

			touchDownButtonIndex = b(buttonList, point);

			Log.d("touchDownSelectNodeNum", touchDownNodeIndex
					+ "touchDownSelectNodeNum");

			// Picking happens on touch down, without the tap test. With touchState 0 a node
			// becomes the first pick; with touchState 1 it becomes the second, and the pair is
			// applied. Indexes 20..23 (operators) fail the < 20 test, so the operator can be
			// changed between the two picks while the first pick stays.
			if (touchDownNodeIndex >= 0 && touchState == 0
					&& touchDownNodeIndex < 20) {

				// A node whose overlay's l() is true is ignored, and touchState then stays 0.
				if (!selectionOverlays[touchDownNodeIndex].l()) {
					firstOperand = nodeValues[touchDownNodeIndex];
					firstTouchIndex = touchDownNodeIndex;

					showNode(touchDownNodeIndex);

					touchState = 1;

				}

			} else if (touchDownNodeIndex >= 0 && touchState == 1
					&& touchDownNodeIndex < 20
					&& !selectionOverlays[touchDownNodeIndex].l()) {
				secondOperand = nodeValues[touchDownNodeIndex];

				showNode(touchDownNodeIndex);

				// Argument order matters: the first pick's value is the left operand, and the
				// second pick's index receives the result. With add, node 3 holding 7 then node 8
				// holding 4 calls applyOperation(7, 4, 8, 3), and node 8 becomes 11.
				applyOperation(firstOperand, secondOperand,
						touchDownNodeIndex, firstTouchIndex);
				// touchState goes back to 0 whether the operation was applied or rejected.
				touchState = 0;

			}

			c(glPoint);

		}

		return super.a(event);

	}

	@Override
	public final boolean c(MotionEvent event) {
		touchUpNodeIndex = -1;
		touchUpButtonIndex = -1;
		if (!GameStatus.isStatus(activeStatus)) {
			return super.c(event);
		} else {

			org.cocos2d.h.c glPoint = org.cocos2d.e.c.g()
					.a(org.cocos2d.h.c.a(event.getX(), event.getY()));

			org.cocos2d.h.c point;

			touchUpTime = System.currentTimeMillis();
			touchUpPoint = glPoint;
			point = touchMapper.c(glPoint);

			touchUpNodeIndex = a(nodeList, point);

			// A tap moves 10 or less and lasts at least 1 ms. A release after moving 12, or in the
			// same millisecond as the press, returns without changing the operator.
			boolean tap = moveDistance <= 10 && touchUpTime - touchDownTime >= 1;

			if (!tap) {
				return super.c(event);
			}
			// If the press began on a node and the release point still lies on that same node, the
			// release counts for it; otherwise touchUpNodeIndex keeps the index found at the
			// release point.
			if (touchDownNodeIndex >= 0) {
				boolean is = a((h) nodeList.get(touchDownNodeIndex),
						point);
				if (is) {
					touchUpNodeIndex = touchDownNodeIndex;
				}
			} else if (touchDownButtonIndex >= 0) {
				boolean is = org.cocos2d.h.d.a(
						(org.cocos2d.h.d) buttonList.get(touchDownButtonIndex), point);

				if (is) {
					touchUpButtonIndex = touchDownButtonIndex;
				}
			}

			if ((touchUpNodeIndex != -1 || touchUpButtonIndex != -1)) {

				// Indexes 20..23 are the operator buttons, and node indexes 0..19 match no case.
				// Each case clears all flags, sets one and shows only that button's halo, so
				// operatorFlags always holds a single 1.
				switch (touchUpNodeIndex) {

				case 20:
					for (int m = 0; m < 4; m++) {
						operatorFlags[m] = 0;
					}
					decreaseLight.c(true);
					divideLight.c(false);
					multiplyLight.c(false);
					plusLight.c(false);

					operatorFlags[0] = 1;

					for (int n = 0; n < 4; n++) {

						Log.d("jjcc", operatorFlags[n] + "jjcc");

					}

					break;
				case 21:

					for (int m = 0; m < 4; m++) {
						operatorFlags[m] = 0;
					}

					divideLight.c(true);
					decreaseLight.c(false);
					multiplyLight.c(false);
					plusLight.c(false);

					operatorFlags[1] = 1;

					break;
				case 22:

					for (int m = 0; m < 4; m++) {
						operatorFlags[m] = 0;
					}

					multiplyLight.c(true);
					decreaseLight.c(false);
					divideLight.c(false);
					plusLight.c(false);

					operatorFlags[2] = 1;

					break;
				case 23:

					plusLight.c(true);
					decreaseLight.c(false);
					divideLight.c(false);
					multiplyLight.c(false);
					for (int m = 0; m < 4; m++) {
						operatorFlags[m] = 0;
					}

					operatorFlags[3] = 1;

					break;

				}

			}

			Log.d(LOG_TAG, "touchUpSelectNodeNum:" + touchUpNodeIndex);

		}

		return super.c(event);

	}

	@Override
	public final void c() {
		super.c();
		// Writes back previousStatus: 99 from b(), or 1 after e().
		GameStatus.setStatus(previousStatus);
	}

	private static final String LOG_TAG = null;

	public void lemonAnim(float dt) {
		org.cocos2d.e.a lemonAnim = org.cocos2d.e.a.a("lemonAnim");
		org.cocos2d.a.b.a lemonAnimCache = org.cocos2d.a.b.a.e();
		// String.format with %1$02d pads to two digits, so i = 3 gives clock03.png; frames 1 to 3
		// are added in order.
		for (int i = 1; i <= 3; i++) {
			lemonAnim
					.a(textureCache.b(String.format("clock%1$02d.png", i)));

		}
		org.cocos2d.a.c.d lemonAnimation = org.cocos2d.a.c.d.a(
				org.cocos2d.a.c.a.a(lemonAnim),
				org.cocos2d.a.c.b.e());
		// Each call builds a fresh animation from the three frames and passes the resulting action
		// to clockSprite.a.
		clockSprite.a(lemonAnimation);
		clockSprite.a(lemonAnimCache);

	}

}
